/*
 * Finds an episode reference, made of an EpisodeWord next to a NumberWord or LastWord, at the
 * start or end of a lexeme-only phrase and replaces that pair with an EpisodePhrase. isAcceptable
 * checks that the phrase has at least three elements before inBegin or inEnd index into it. accept
 * then removes the pair, builds the EpisodePhrase and appends it after the remaining lexemes.
 */
package com.tortetec.peersremote.domain.speech.recognition.syntax.rule;

import com.tortetec.peersremote.domain.speech.recognition.lexis.data.Lexeme;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.EpisodeWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.LastWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.NumberWord;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.PhraseExpression;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.SyntacticExpression;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.SyntacticRule;
import com.tortetec.peersremote.domain.speech.recognition.syntax.phrase.EpisodePhrase;

import java.util.List;

public class EpisodePhraseRule extends SyntacticRule {
  @Override
  public boolean isAcceptable(SyntacticExpression expression) {
    // The minimum size of three keeps at least one other lexeme beside the pair and makes the
    // indices used by inBegin and inEnd valid.
    if (expression.isPhrase() && expression.phrase().size() >= 3
      && containsOnlyLexemes(expression)) {
      List<Lexeme> phrase = unwrapLexemes(expression.phrase());
      return inBegin(phrase) || inEnd(phrase);
    }
    return false;
  }

  @Override
  public SyntacticExpression accept(SyntacticExpression expression) {
    List<Lexeme> phrase = unwrapLexemes(expression.phrase());

    Lexeme one;
    Lexeme two;
    // The start is checked first, so when both ends hold a pair only the leading one is replaced.
    if (inBegin(phrase)) {
      // Index 1 is removed before index 0 so the first removal does not shift the second element;
      // in the other branch, removing size - 2 first leaves the last element at the new size - 1.
      two = phrase.remove(1);
      one = phrase.remove(0);
    } else {
      one = phrase.remove(phrase.size() - 2);
      two = phrase.remove(phrase.size() - 1);
    }
    // Either word order is allowed: [NumberWord, EpisodeWord] and [EpisodeWord, NumberWord] both
    // end with episode and number assigned correctly.
    Lexeme episode = isEpisodeWord(one) ? one : two;
    Lexeme number = isNumberWord(one) ? one : two;
    EpisodePhrase episodePhrase;
    if (number instanceof LastWord) {
      episodePhrase = new EpisodePhrase((EpisodeWord) episode, (LastWord) number);
    } else {
      episodePhrase = new EpisodePhrase((EpisodeWord) episode, (NumberWord) number);
    }
    // Example: [A, B, EpisodeWord, NumberWord] becomes [A, B, EpisodePhrase]; the phrase is always
    // appended at the end, even when the pair was taken from the start.
    List<SyntacticExpression> expressions = wrapLexemes(phrase);
    expressions.add(episodePhrase);
    return new PhraseExpression(expressions);
  }

  private boolean inBegin(List<Lexeme> phrase) {
    Lexeme one;
    Lexeme two;

    one = phrase.get(0);
    two = phrase.get(1);

    return isEpisode(one, two);
  }


  private boolean inEnd(List<Lexeme> phrase) {
    Lexeme one;
    Lexeme two;

    one = phrase.get(phrase.size() - 2);
    two = phrase.get(phrase.size() - 1);
    return isEpisode(one, two);

  }

  private boolean isEpisode(Lexeme one, Lexeme two) {
    return isEpisodeWord(one) && isNumberWord(two) || isNumberWord(one) && isEpisodeWord(two);
  }

  private boolean isEpisodeWord(Lexeme lexeme) {
    return lexeme instanceof EpisodeWord;
  }

  /**
   * A LastWord counts as a number here, so a LastWord beside an EpisodeWord also forms an episode
   * reference, and accept then uses the LastWord constructor.
   */
  private boolean isNumberWord(Lexeme lexeme) {
    return lexeme instanceof NumberWord || lexeme instanceof LastWord;
  }
}
