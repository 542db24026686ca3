/*
 * Turns a list of lexemes into a phrase by wrapping each lexeme in a WordExpression. It also keeps
 * the original list for callers.
 */
package com.tortetec.peersremote.domain.speech.recognition.syntax.phrase;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.domain.speech.recognition.lexis.data.Lexeme;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.PhraseExpression;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.WordExpression;

import java.util.List;

public class QueryPhrase extends PhraseExpression {

    private final List<Lexeme> lexemes;

    public QueryPhrase(List<Lexeme> lexemes) {
        // The annimon Stream.of(Iterable) call streams the list's elements, so the phrase gets one
        // WordExpression per lexeme, in the same order.
        super((List) Stream.of(lexemes)
                .map(WordExpression::new)
                .collect(Collectors.toList()));
        // Keeps the caller's own list reference, so later changes to that list show up through
        // lexemes().
        this.lexemes = lexemes;
    }

    public List<Lexeme> lexemes() {
        return lexemes;
    }
}
