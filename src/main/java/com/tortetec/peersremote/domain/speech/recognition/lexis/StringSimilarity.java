package com.tortetec.peersremote.domain.speech.recognition.lexis;

import org.apache.commons.text.similarity.LevenshteinDistance;

/**
 * Similarity of two strings from 0 to 1: one less the Levenshtein distance over the longer length,
 * so equal strings give 1 and strings with nothing in common give 0.
 */
public final class StringSimilarity {

    private StringSimilarity() {
    }

    public static float calculate(String first, String second) {
        int maxLength = Math.max(first.length(), second.length());
        if (maxLength == 0) return 1.0f;
        int distance = LevenshteinDistance.getDefaultInstance().apply(first, second);
        return 1.0f - (float) distance / maxLength;
    }
}
