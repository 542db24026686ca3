/*
 * Scores a recognized value against a list of candidate word forms. It stems the value and each
 * form, compares the stems, and keeps the best-scoring form. The score becomes the lexeme's
 * validness, so isValid needs a similarity above 0.99. The search runs lazily on the first call to
 * validness or form, and its result is cached in fields.
 */
package com.tortetec.peersremote.domain.speech.recognition.lexis.data;

import com.tortetec.peersremote.domain.speech.recognition.lexis.PorterStemmer;
import com.tortetec.peersremote.domain.speech.recognition.lexis.StringSimilarity;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class Word extends Lexeme {

    private String form;
    /**
     * Null until countValidness runs; it stays null when there are no forms.
     */
    private Float validness;

    private final List<String> wordForms;

    public Word(String value, String... wordForms) {
        super(value);
        this.wordForms = Arrays.asList(wordForms);
    }

    public Word(String value, List<String> wordForms) {
        super(value);
        this.wordForms = wordForms;
    }

    public Word(String value) {
        super(value);
        wordForms = new LinkedList<>();
    }

    @Override
    public float validness() {
        // With no forms the loop never runs, so validness stays null and the method returns 0,
        // which makes the word invalid.
        if (validness == null) countValidness();
        return validness == null ? 0f : validness;
    }

    public String form() {
        // Returns null when there are no forms to choose from.
        if (form == null) countValidness();
        return form;
    }

    public void addForms(List<String> wordForms) {
        this.wordForms.addAll(wordForms);
    }

    // Picks the word form whose stem is most similar to the stemmed value.
    private void countValidness() {
        String bestForm = null;
        Float bestSimilarity = null;
        String stemmedValue = PorterStemmer.stem(value());
        for (String form : wordForms) {
            String stemmedForm = PorterStemmer.stem(form);
            float similarity = StringSimilarity.calculate(stemmedForm, stemmedValue);
            // The comparison is strict, so on a tie the earlier form in the list is kept.
            if (bestSimilarity == null || similarity > bestSimilarity) {
                bestForm = form;
                bestSimilarity = similarity;
            }
        }
        form = bestForm;
        validness = bestSimilarity;
    }
}
