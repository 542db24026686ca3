/*
 * Turns each morpheme into a lexeme by trying the configured generators in list order on the
 * morpheme's text, keeping the first result whose isValid is true. A morpheme that no generator
 * matches becomes a plain Lexeme with the same text. The output keeps the input order, one lexeme
 * per morpheme.
 */
package com.tortetec.peersremote.domain.speech.recognition.lexis;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.domain.speech.recognition.lexis.data.Lexeme;
import com.tortetec.peersremote.domain.speech.recognition.morphology.Morpheme;

import java.util.List;

import rx.functions.Func1;

public class LexicalAnalyzer {

    private final float equalsSimilarity;
    private final List<Func1<String, Lexeme>> lexemeGenerators;

    public LexicalAnalyzer(float equalsSimilarity, List<Func1<String, Lexeme>> lexemeGenerators) {
        this.equalsSimilarity = equalsSimilarity;
        this.lexemeGenerators = lexemeGenerators;
    }

    public List<Lexeme> analyze(List<Morpheme> morphemes) {
        return Stream.of(morphemes)
                .map(morpheme -> convertToLexeme(morpheme))
                .collect(Collectors.toList());
    }

    /**
     * Generators run one by one until one yields a valid lexeme, so an earlier generator wins even
     * when a later one would also match. The fallback Lexeme is built on every call, even when a
     * generator matches.
     */
    final Lexeme convertToLexeme(Morpheme morpheme) {
        return Stream.of(lexemeGenerators)
                .map(generator -> generator.call(morpheme.value()))
                .filter(lexeme -> lexeme.isValid())
                .findFirst()
                .orElse(new Lexeme(morpheme.value()));
    }
}
