/*
 * Catch-all rule that accepts any expression and always maps it to a new UnknownCommand, ignoring
 * the input.
 */
package com.tortetec.peersremote.domain.speech.recognition.semantic.rule;

import com.tortetec.peersremote.domain.speech.recognition.semantic.command.UnknownCommand;
import com.tortetec.peersremote.domain.speech.recognition.semantic.data.SemanticRule;
import com.tortetec.peersremote.domain.speech.recognition.semantic.data.VoiceCommand;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.SyntacticExpression;

public class UnknownCommandRule implements SemanticRule {

    @Override
    public boolean isAcceptable(SyntacticExpression expression) {
        // Because this accepts everything, SemanticAnalyzer never reaches any rule listed after
        // it.
        return true;
    }

    @Override
    public VoiceCommand map(SyntacticExpression expression) {
        return new UnknownCommand();
    }

}
