// Stand-in for the speech SDK's phrase spotter model (the SDK is not served by any registry here).
// The real SDK reads a model directory from the app's assets; this stand-in only keeps its path.
package ru.yandex.speechkit;

public class PhraseSpotterModel {
    private final String path;
    private boolean loaded;

    public PhraseSpotterModel(String path) {
        this.path = path;
    }

    public Error load() {
        if (path == null || path.isEmpty()) {
            return new Error(1, "Model path is empty");
        }
        loaded = true;
        return new Error(Error.ERROR_OK, "");
    }

    boolean isLoaded() {
        return loaded;
    }
}
