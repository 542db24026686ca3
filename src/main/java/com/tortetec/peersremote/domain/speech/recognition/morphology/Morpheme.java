/*
 * Immutable holder for one token string produced by MorphologicalAnalyzer.
 */
package com.tortetec.peersremote.domain.speech.recognition.morphology;

public class Morpheme {

    private final String value;

    public Morpheme(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

}
