package com.tortetec.peersremote.domain.speech.voice_activation;

import com.tortetec.peersremote.domain.speech.voice_activation.data.SpotterPhrase;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Listens for the wake phrase. The spotter runs while the stream is subscribed, and each spotted
 * phrase comes out on the main thread. One instance serves the app, since the model loads once.
 */
public class VoiceActivation {

    private final Spotter spotter = new Spotter(new SpotterModelLoader());

    @Inject
    public VoiceActivation() {
    }

    public Observable<SpotterPhrase> listen() {
        return spotter.listen(AndroidSchedulers.mainThread());
    }
}
