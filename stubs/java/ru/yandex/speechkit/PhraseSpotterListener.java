// Stand-in for the speech SDK's phrase spotter listener (the SDK is not served by any registry here).
package ru.yandex.speechkit;

public interface PhraseSpotterListener {
    void onPhraseSpotterStarted();

    void onPhraseSpotterStopped();

    void onPhraseSpotted(String phrase, int index);

    void onPhraseSpotterError(Error error);
}
