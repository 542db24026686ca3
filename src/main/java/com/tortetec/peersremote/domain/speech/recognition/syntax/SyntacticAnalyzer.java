/*
 * Turns a list of lexemes into a syntax tree. Each lexeme is wrapped as a word leaf, and all the
 * leaves go into one flat phrase. Rules are then tried in list order, and the first that accepts
 * the phrase rewrites it. If no rule accepts, the flat phrase is returned as is.
 */
package com.tortetec.peersremote.domain.speech.recognition.syntax;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.domain.speech.recognition.lexis.data.Lexeme;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.PhraseExpression;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.SyntacticExpression;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.SyntacticRule;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.WordExpression;

import java.util.List;

public class SyntacticAnalyzer {
    private final List<SyntacticRule> rules;

    /**
     * The list is stored as given, and its order sets which rule wins when several would accept.
     */
    public SyntacticAnalyzer(List<SyntacticRule> rules) {
        this.rules = rules;
    }

    public SyntacticExpression analyze(List<Lexeme> lexemes) {
        List<SyntacticExpression> wordExpressions = Stream.of(lexemes)
                .<SyntacticExpression>map(lexeme -> new WordExpression(lexeme))
                .collect(Collectors.toList());

        SyntacticExpression phrase = new PhraseExpression(wordExpressions);
        // Only the first acceptable rule is applied
        for (SyntacticRule rule : rules) {
            if (rule.isAcceptable(phrase)) {
                phrase = rule.accept(phrase);
                break;
            }
        }
        // An empty lexeme list still gives an empty phrase, which is offered to the rules like any
        // other.
        return phrase;
    }
}
