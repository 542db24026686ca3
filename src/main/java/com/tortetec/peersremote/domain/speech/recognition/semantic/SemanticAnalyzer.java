/*
 * Turns a SyntacticExpression into a VoiceCommand by asking each rule, in list order, whether it
 * accepts the expression, then mapping the expression with the first rule that does.
 */
package com.tortetec.peersremote.domain.speech.recognition.semantic;

import com.tortetec.peersremote.domain.speech.recognition.semantic.data.SemanticRule;
import com.tortetec.peersremote.domain.speech.recognition.semantic.data.VoiceCommand;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.SyntacticExpression;

import java.util.List;

public class SemanticAnalyzer {

    private final List<SemanticRule> rules;

    public SemanticAnalyzer(List<SemanticRule> rules) {
        this.rules = rules;
    }

    public VoiceCommand analyze(SyntacticExpression expression) {
        // Order matters, because an earlier accepting rule shadows any later one.
        for (SemanticRule rule : rules) {
            if (rule.isAcceptable(expression)) {
                return rule.map(expression);
            }
        }
        // Reached only when no rule accepts; a catch-all rule at the end of the list avoids a null
        // result.
        return null;
    }

}
