/*
 * Rule for RewindPhrase expressions; mapExpression narrows its return type to RewindCommand, which
 * copies the type and millis from the phrase.
 */
package com.tortetec.peersremote.domain.speech.recognition.semantic.rule;

import com.tortetec.peersremote.domain.speech.recognition.semantic.command.RewindCommand;
import com.tortetec.peersremote.domain.speech.recognition.semantic.data.SemanticClassRule;
import com.tortetec.peersremote.domain.speech.recognition.syntax.phrase.RewindPhrase;

public class RewindCommandRule extends SemanticClassRule<RewindPhrase> {

    @Override
    protected Class<RewindPhrase> expressionClass() {
        return RewindPhrase.class;
    }

    @Override
    protected RewindCommand mapExpression(RewindPhrase expression) {
        // The phrase is read only during construction, and the command keeps copies of its values.
        return new RewindCommand(expression);
    }

}
