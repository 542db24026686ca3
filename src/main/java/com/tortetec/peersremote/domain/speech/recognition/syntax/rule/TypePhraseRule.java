package com.tortetec.peersremote.domain.speech.recognition.syntax.rule;

import com.tortetec.peersremote.domain.speech.recognition.lexis.data.Lexeme;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.FilmWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.SerialWord;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.PhraseExpression;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.SyntacticExpression;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.SyntacticRule;
import com.tortetec.peersremote.domain.speech.recognition.syntax.phrase.TypePhrase;

import java.util.List;

/**
 * Syntactic rule which accepts expressions describing the types of video content fragments and
 * creates one from them.<p>
 *
 * This rule accepts expressions with 2 words and more and with following structure:
 * <p>
 *   - two words - first one is type word and second is unspecified rest
 * </p>
 */
public class TypePhraseRule extends SyntacticRule {

  @Override
  public boolean isAcceptable(SyntacticExpression expression) {
    // At least two words, so something follows the type word. Only the first word is checked.
    return expression.isPhrase() && expression.phrase().size() >= 2 && containsOnlyLexemes(expression) &&
        (word(expression, 0) instanceof FilmWord || word(expression, 0) instanceof SerialWord);
  }

  @Override
  public SyntacticExpression accept(SyntacticExpression expression) {
    // The type word is taken from the front and the TypePhrase is appended after the remaining
    // words, so the result ends with it.
    List<Lexeme> phrase = unwrapLexemes(expression.phrase());
    if (phrase.get(0) instanceof FilmWord) {
      FilmWord filmWord = (FilmWord) phrase.remove(0);
      TypePhrase typePhrase = new TypePhrase(filmWord);
      List<SyntacticExpression> expressions = wrapLexemes(phrase);
      expressions.add(typePhrase);
      expression = new PhraseExpression(expressions);
    } else if (phrase.get(0) instanceof SerialWord) {
      SerialWord serialWord = (SerialWord) phrase.remove(0);
      TypePhrase typePhrase = new TypePhrase(serialWord);
      List<SyntacticExpression> expressions = wrapLexemes(phrase);
      expressions.add(typePhrase);
      expression = new PhraseExpression(expressions);
    }
    // When the first word is neither film nor serial, the input is returned unchanged.
    return expression;
  }
}
