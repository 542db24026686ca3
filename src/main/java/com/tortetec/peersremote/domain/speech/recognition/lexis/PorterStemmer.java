package com.tortetec.peersremote.domain.speech.recognition.lexis;

import org.tartarus.snowball.ext.RussianStemmer;

import java.util.Locale;

/**
 * Stem of a Russian word by the Snowball (Porter) algorithm, so that the forms of one word compare
 * equal. Case is dropped first, since the algorithm knows lower-case letters only; digits and
 * Latin words pass through as they are.
 */
public final class PorterStemmer {

    private PorterStemmer() {
    }

    public static String stem(String word) {
        // A stemmer instance keeps the word it works on, so each call takes its own.
        RussianStemmer stemmer = new RussianStemmer();
        stemmer.setCurrent(word.toLowerCase(Locale.ROOT));
        stemmer.stem();
        return stemmer.getCurrent();
    }
}
