package com.tortetec.peersremote.domain.speech.recognition.syntax.rule;

import com.tortetec.peersremote.domain.speech.recognition.lexis.data.Lexeme;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.LastWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.NumberWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.SeasonWord;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.PhraseExpression;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.SyntacticExpression;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.SyntacticRule;
import com.tortetec.peersremote.domain.speech.recognition.syntax.phrase.SeasonPhrase;

import java.util.List;

/**
 * Syntactic rule which accepts expressions describing the season phrases and
 * creates one from them.<p>
 *
 * This rule accepts expressions of three word and more which begin or end with:
 * <p>
 *   - season word "season" and after it any number or "last"<br/>
 *   - any number or "last" and after it season word "season"
 * </p>
 */
public class SeasonPhraseRule extends SyntacticRule {

  @Override
  public boolean isAcceptable(SyntacticExpression expression) {
    boolean result = false;
    // At least three words means the season pair plus at least one other word. It also keeps
    // indexes 0, 1, size-2 and size-1 valid for inBegin and inEnd.
    if (expression.isPhrase() && expression.phrase().size() >= 3 && containsOnlyLexemes(expression)) {
      List<Lexeme> phrase = unwrapLexemes(expression.phrase());
      result = inBegin(phrase) || inEnd(phrase);
    }
    return result;
  }

  /**
   * Expects an expression accepted by isAcceptable. When the pair matches at both ends, the
   * leading pair is taken.
   */
  @Override
  public SyntacticExpression accept(SyntacticExpression expression) {
    List<Lexeme> phrase = unwrapLexemes(expression.phrase());
    Lexeme one;
    Lexeme two;
    if (inBegin(phrase)) {
      // Index 1 is removed before index 0, so the first removal does not shift the other word.
      two = phrase.remove(1);
      one = phrase.remove(0);
    } else {
      // size() is re-read after the first removal. For four words this removes index 2, then index
      // 2 again, which held the last word.
      one = phrase.remove(phrase.size() - 2);
      two = phrase.remove(phrase.size() - 1);
    }
    // isSeason guarantees that one of the pair is a SeasonWord and the other a number or last
    // word, so the casts below hold.
    Lexeme season = isSeasonWord(one) ? one : two;
    Lexeme number = isNumberWord(one) ? one : two;
    SeasonPhrase seasonPhrase;
    if (number instanceof LastWord) {
      seasonPhrase = new SeasonPhrase((SeasonWord) season, (LastWord) number);
    } else {
      seasonPhrase = new SeasonPhrase((SeasonWord) season, (NumberWord) number);
    }
    // The remaining words keep their order, and the season phrase is always appended last,
    // whichever end it came from.
    List<SyntacticExpression> expressions = wrapLexemes(phrase);
    expressions.add(seasonPhrase);
    return new PhraseExpression(expressions);
  }

  /**
   * Detects whether season phrase is in begin of expression.
   * @param phrase example expression
   * @return true in case season phrase is in begin of expression and false otherwise
   */
  private boolean inBegin(List<Lexeme> phrase) {
    Lexeme one = phrase.get(0);
    Lexeme two = phrase.get(1);
    return isSeason(one, two);
  }

  /**
   * Detects whether season phrase is in end of expression.
   * @param phrase example expression
   * @return true in case season phrase is in end of expression and false otherwise
   */
  private boolean inEnd(List<Lexeme> phrase) {
    Lexeme one = phrase.get(phrase.size() - 2);
    Lexeme two = phrase.get(phrase.size() - 1);
    return isSeason(one, two);
  }

  /**
   * Detects whether two lexemes form a season phrase.
   * @param one lexeme
   * @param two lexeme
   * @return true in case season phrase is met and false otherwise
   */
  private boolean isSeason(Lexeme one, Lexeme two) {
    return (isSeasonWord(one) && isNumberWord(two)) || (isNumberWord(one) && isSeasonWord(two));
  }

  /**
   * Detects whether lexeme is a season word.
   * @param lexeme lexeme
   * @return true in case lexeme is season word and false otherwise
   */
  private boolean isSeasonWord(Lexeme lexeme) {
    return lexeme instanceof SeasonWord;
  }

  /**
   * Detects whether lexeme is a number word or a last word.
   * @param lexeme lexeme
   * @return true in case lexeme is number word or last word and false otherwise
   */
  private boolean isNumberWord(Lexeme lexeme) {
    return lexeme instanceof NumberWord || lexeme instanceof LastWord;
  }
}
