/*
 * Base token carrying the recognized text, with a validness score that subclasses override.
 */
package com.tortetec.peersremote.domain.speech.recognition.lexis.data;

public class Lexeme {

    private final String value;

    public Lexeme(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * The base score of 1.0 passes the 0.99 threshold in isValid, so a plain Lexeme is always
     * valid.
     */
    public float validness() {
        return 1.0f;
    }

    public boolean isValid() {
        return validness() > 0.99;
    }
}
