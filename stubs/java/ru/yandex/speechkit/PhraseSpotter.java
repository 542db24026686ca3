// Stand-in for the speech SDK's phrase spotter (the SDK is not served by any registry here).
// It has no microphone: it keeps the listener and the model, and reports start and stop to the
// listener. A spotted phrase reaches the listener through spot(), which only a test calls.
package ru.yandex.speechkit;

public final class PhraseSpotter {
    private static PhraseSpotterListener listener;
    private static PhraseSpotterModel model;
    private static boolean started;

    private PhraseSpotter() {
    }

    public static void setListener(PhraseSpotterListener phraseSpotterListener) {
        listener = phraseSpotterListener;
    }

    public static Error setModel(PhraseSpotterModel phraseSpotterModel) {
        if (phraseSpotterModel == null || !phraseSpotterModel.isLoaded()) {
            return new Error(2, "Model is not loaded");
        }
        model = phraseSpotterModel;
        return new Error(Error.ERROR_OK, "");
    }

    public static Error start() {
        if (model == null) {
            return new Error(3, "Model is not set");
        }
        started = true;
        if (listener != null) {
            listener.onPhraseSpotterStarted();
        }
        return new Error(Error.ERROR_OK, "");
    }

    public static Error stop() {
        if (started && listener != null) {
            listener.onPhraseSpotterStopped();
        }
        started = false;
        return new Error(Error.ERROR_OK, "");
    }

    static void spot(String phrase, int index) {
        if (started && listener != null) {
            listener.onPhraseSpotted(phrase, index);
        }
    }
}
