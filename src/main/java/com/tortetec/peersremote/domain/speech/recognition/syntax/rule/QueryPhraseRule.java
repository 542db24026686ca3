/*
 * Accepts any expression without inspecting it and gathers the lexemes found by collectAllLexemes
 * into a single QueryPhrase.
 */
package com.tortetec.peersremote.domain.speech.recognition.syntax.rule;

import com.tortetec.peersremote.domain.speech.recognition.lexis.data.Lexeme;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.SyntacticExpression;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.SyntacticRule;
import com.tortetec.peersremote.domain.speech.recognition.syntax.phrase.QueryPhrase;

import java.util.List;

public class QueryPhraseRule extends SyntacticRule {
  @Override
  public boolean isAcceptable(SyntacticExpression expression) {
    // Returning true unconditionally means this rule matches every input, including inputs that
    // other rules would also accept.
    return true;
  }

  @Override
  public SyntacticExpression accept(SyntacticExpression expression) {
    List<Lexeme> lexemes = collectAllLexemes(expression);
    return new QueryPhrase(lexemes);
  }
}
