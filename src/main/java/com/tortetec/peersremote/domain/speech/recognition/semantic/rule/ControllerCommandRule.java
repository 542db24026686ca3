/*
 * Rule that accepts exactly ControllerPhrase expressions and wraps each one in a
 * ControllerCommand, which copies the phrase's Type.
 */
package com.tortetec.peersremote.domain.speech.recognition.semantic.rule;

import com.tortetec.peersremote.domain.speech.recognition.semantic.command.ControllerCommand;
import com.tortetec.peersremote.domain.speech.recognition.semantic.data.SemanticClassRule;
import com.tortetec.peersremote.domain.speech.recognition.semantic.data.VoiceCommand;
import com.tortetec.peersremote.domain.speech.recognition.syntax.phrase.ControllerPhrase;

public class ControllerCommandRule extends SemanticClassRule<ControllerPhrase> {

    @Override
    protected Class<ControllerPhrase> expressionClass() {
        // The match is on the exact class, so this rule does not accept a subclass of
        // ControllerPhrase.
        return ControllerPhrase.class;
    }

    @Override
    protected VoiceCommand mapExpression(ControllerPhrase expression) {
        return new ControllerCommand(expression);
    }

}
