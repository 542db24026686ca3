/*
 * Checked exception wrapping a speechkit Error; the original error is kept for callers, and its
 * string is used in the message.
 */
package com.tortetec.peersremote.domain.speech.voice_activation.data;

public class SpotterError extends Exception {
    private final ru.yandex.speechkit.Error spotterError;

    public SpotterError(ru.yandex.speechkit.Error spotterError) {
        super("SpotterInitializer error: " + spotterError.getString());
        this.spotterError = spotterError;
    }

    public ru.yandex.speechkit.Error spotterError() {
        return spotterError;
    }
}
