/*
 * Rule for QueryPhrase expressions that turns the phrase's lexemes into one space-separated query
 * string.
 */
package com.tortetec.peersremote.domain.speech.recognition.semantic.rule;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.domain.speech.recognition.semantic.command.QueryCommand;
import com.tortetec.peersremote.domain.speech.recognition.semantic.data.SemanticClassRule;
import com.tortetec.peersremote.domain.speech.recognition.semantic.data.VoiceCommand;
import com.tortetec.peersremote.domain.speech.recognition.syntax.phrase.QueryPhrase;

public class QueryCommandRule extends SemanticClassRule<QueryPhrase> {

    @Override
    protected Class<QueryPhrase> expressionClass() {
        return QueryPhrase.class;
    }

    @Override
    protected VoiceCommand mapExpression(QueryPhrase expression) {
        // Joins the lexeme values in phrase order with single spaces, so lexemes "the" and
        // "matrix" give "the matrix"; no lexemes give an empty string.
        String query = Stream.of(expression.lexemes())
                .map(lexeme -> lexeme.value())
                .collect(Collectors.joining(" "));
        return new QueryCommand(query);
    }

}
