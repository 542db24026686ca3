package com.tortetec.peersremote.domain.tv;

import com.tortetec.peersremote.entity.tv.TvRepository;
import com.tortetec.peersremote.entity.tv.data.Tv;
import com.tortetec.peersremote.entity.tv.error.ConnectionClosedException;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The connection to the chosen TV, shared by the whole app.
 */
public class TvConnection {
    private final TvRepository tvRepository;
    private final PublishSubject<Boolean> cancelSubject = PublishSubject.create();
    private volatile boolean connectRequested = false;

    @Inject
    public TvConnection(TvRepository tvRepository) {
        this.tvRepository = tvRepository;
    }

    /**
     * Connects to the TV chosen last; emits it once connected. A cancel() ends a pending connect
     * without an item.
     */
    public Observable<Tv> connect() {
        connectRequested = true;
        return tvRepository.connect().takeUntil(cancelSubject);
    }

    public boolean isConnected() {
        return tvRepository.isConnected();
    }

    public void disconnect() {
        // The repository has no connection to close before the first connect.
        if (connectRequested) {
            tvRepository.disconnect();
        }
    }

    /**
     * Abandons a connect in progress and closes what it opened.
     */
    public void cancel() {
        cancelSubject.onNext(true);
        disconnect();
    }

    public Tv getTv() {
        return tvRepository.getSavedTv();
    }

    public Observable<ConnectionClosedException> receiveClosings() {
        return tvRepository.receiveClosings();
    }

    public Observable<Boolean> connectionState() {
        return tvRepository.connectionState();
    }
}
