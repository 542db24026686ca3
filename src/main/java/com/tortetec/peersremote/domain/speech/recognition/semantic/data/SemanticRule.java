/*
 * Contract for one semantic rule: test whether it applies to an expression, then map that
 * expression to a command.
 */
package com.tortetec.peersremote.domain.speech.recognition.semantic.data;

import com.tortetec.peersremote.domain.speech.recognition.syntax.data.SyntacticExpression;

public interface SemanticRule {

    boolean isAcceptable(SyntacticExpression expression);

    VoiceCommand map(SyntacticExpression expression);

}
