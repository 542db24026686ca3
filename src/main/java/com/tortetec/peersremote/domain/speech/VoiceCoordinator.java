package com.tortetec.peersremote.domain.speech;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Carries requests to start voice search from any screen (the main screen's voice banner, for
 * one) to the voice search that listens for them. One instance serves the whole app.
 */
public class VoiceCoordinator {

    private final PublishSubject<Boolean> searchRequests = PublishSubject.create();

    @Inject
    public VoiceCoordinator() {
    }

    public void requestVoiceSearch() {
        searchRequests.onNext(true);
    }

    public Observable<Boolean> searchRequests() {
        return searchRequests.asObservable();
    }
}
