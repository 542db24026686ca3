package ru.yandex.speechkit;

/**
 * Lets a test say a phrase to the phrase spotter stand-in, which has no microphone.
 */
public final class SpokenPhrase {

    private SpokenPhrase() {
    }

    public static void spot(String phrase) {
        PhraseSpotter.spot(phrase, 0);
    }
}
