/*
 * Splits raw text into Morpheme tokens, treating commas and periods as spaces.
 */
package com.tortetec.peersremote.domain.speech.recognition.morphology;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;

public class MorphologicalAnalyzer {

    public List<Morpheme> analyze(String text) {
        // Punctuation becomes spaces, space runs collapse to one, and the ends are trimmed before
        // splitting; for example, "Play, next." becomes "Play next" and gives the tokens [Play,
        // next].
        String[] tokens = text.replaceAll("(,|\\.)", " ")
                .replaceAll(" +", " ")
                .trim()
                .split(" ");
        return Stream.of(tokens)
                .map(token -> new Morpheme(token))
                .collect(Collectors.toList());
    }

}
