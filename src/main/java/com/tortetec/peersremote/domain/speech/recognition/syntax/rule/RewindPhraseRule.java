package com.tortetec.peersremote.domain.speech.recognition.syntax.rule;

import com.tortetec.peersremote.domain.speech.recognition.lexis.data.Lexeme;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.BackwardWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.BeginningWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.ForwardWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.MinutesWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.NumberWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.OnWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.PrepositionWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.RewindWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.SecondsWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.WatchWord;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.SyntacticExpression;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.SyntacticRule;
import com.tortetec.peersremote.domain.speech.recognition.syntax.phrase.RewindPhrase;

import java.util.List;

/**
 * Syntactic rule which accepts expressions describing the rewind phrases and
 * creates one from them.<p>
 *
 * This rule accepts expressions of two, four or five words with following structure:
 * <p>
 *   - two words, including "watch" or "on" and "beginning"<br/>
 *   - two words, including "rewind" and "forward" or "backward"<br/>
 *   - four words, including a preposition, any number and seconds or minutes<br/>
 *   - four words, including "forward" or "backward", any number and seconds or minutes<br/>
 *   - five words, including "forward" or "backward", a preposition, any number and seconds or minutes
 * </p>
 */
public class RewindPhraseRule extends SyntacticRule {

  /**
   * Checks only the phrase length and which word kinds occur somewhere in it, never the order of
   * the words.
   */
  @Override
  public boolean isAcceptable(SyntacticExpression expression) {
    return (
        /* Two words, including "watch" or "on" and "beginning" */
        (expression.phrase().size() == 2 &&
            (anyLexeme(expression, w -> w instanceof OnWord) ||
                anyLexeme(expression, w -> w instanceof WatchWord)) &&
            anyLexeme(expression, w -> w instanceof BeginningWord)) ||

        /* Two words, including "rewind" and "forward" or "backward" */
        (anyLexeme(expression, w -> w instanceof RewindWord) &&
            expression.phrase().size() == 2 && isForwardOrBackward(expression)) ||

        /* Four words, including a preposition or "forward"/"backward", any number and seconds or minutes */
        (expression.phrase().size() == 4 &&
            ((anyLexeme(expression, w -> w instanceof PrepositionWord) &&
                anyLexeme(expression, w -> w instanceof NumberWord) &&
                isSecondsOrMinutes(expression)) ||
                (isForwardOrBackward(expression) &&
                    anyLexeme(expression, w -> w instanceof NumberWord) &&
                    isSecondsOrMinutes(expression)))) ||

        /* Five words, including "forward" or "backward", a preposition, any number and seconds or minutes */
        (expression.phrase().size() == 5 &&
            isForwardOrBackward(expression) &&
            anyLexeme(expression, w -> w instanceof PrepositionWord) &&
            anyLexeme(expression, w -> w instanceof NumberWord) &&
            isSecondsOrMinutes(expression)));
  }

  /**
   * Expects an expression that passed isAcceptable. A phrase starting with a RewindWord or holding
   * a forward or backward word gets a time offset; otherwise one holding a BeginningWord gets
   * offset 0, and anything else is returned unchanged.
   */
  @Override
  public SyntacticExpression accept(SyntacticExpression expression) {
    List<Lexeme> lexemes = unwrapLexemes(expression.phrase());
    // The offset is actionTime * mult. Seconds keep mult at 1000, so "forward 5 seconds" gives
    // 5000; a minutes word raises it to 60000, so 5 minutes gives 300000.
    long mult = 1000;
    SyntacticExpression phraseExpression = null;
    if (lexemes.get(0) instanceof RewindWord || isForwardOrBackward(expression)) {
      BackwardWord backwardWord = null;
      ForwardWord forwardWord = null;
      // Without a number word, as in "rewind forward", the offset defaults to 1 * 1000 = 1000.
      long actionTime = 1;
      for (Lexeme lexeme : lexemes) {
        if (lexeme instanceof MinutesWord) {
          mult *= 60;
        } else if (lexeme instanceof NumberWord) {
          // If several number words occur, the last one wins.
          actionTime = ((NumberWord) lexeme).number();
        } else if (lexeme instanceof ForwardWord) {
          forwardWord = (ForwardWord) lexeme;
        } else if (lexeme instanceof BackwardWord) {
          backwardWord = (BackwardWord) lexeme;
        }
      }
      if (actionTime == 1000) {
        actionTime *= 10;
      }
      // Forward takes precedence when both forward and backward words are present. With neither,
      // the leading RewindWord carries the direction.
      if (forwardWord != null) {
        phraseExpression = new RewindPhrase(forwardWord, actionTime * mult);
      } else if (backwardWord != null) {
        phraseExpression = new RewindPhrase(backwardWord, actionTime * mult);
      } else {
        phraseExpression = new RewindPhrase((RewindWord) lexemes.get(0), actionTime * mult);
      }
    } else if (anyLexeme(expression, w -> w instanceof BeginningWord)) {
      phraseExpression = new RewindPhrase(new RewindWord(" "), 0L);
    }
    return phraseExpression == null ? expression : phraseExpression;
  }

  /**
   * Detects whether expression contains forward or backward word.
   * @param expression expression considered for containing forward or backward word in it
   * @return true in case it contains a word and false otherwise.
   */
  private boolean isForwardOrBackward(SyntacticExpression expression){
    return anyLexeme(expression, w -> w instanceof ForwardWord) ||
        anyLexeme(expression, w -> w instanceof BackwardWord);
  }

  /**
   * Detects whether expression contains second or minute word.
   * @param expression expression considered for containing second or minute word in it
   * @return true in case it contains a word and false otherwise.
   */
  private boolean isSecondsOrMinutes(SyntacticExpression expression){
    return anyLexeme(expression, w -> w instanceof SecondsWord) ||
        anyLexeme(expression, w -> w instanceof MinutesWord);
  }
}
