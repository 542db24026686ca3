package com.tortetec.peersremote.domain.tv;

import com.tortetec.peersremote.entity.tv.TvRepository;
import com.tortetec.peersremote.entity.tv.data.Tv;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Finds TVs on the network. A search runs from subscription until stop() or the next start().
 */
public class TvDiscovery {
    private final TvRepository tvRepository;
    private BehaviorSubject<Boolean> stopSubject = null;

    @Inject
    public TvDiscovery(TvRepository tvRepository) {
        this.tvRepository = tvRepository;
    }

    public synchronized Observable<Tv> start() {
        stop();
        // A BehaviorSubject also ends a search whose subscription comes after stop().
        stopSubject = BehaviorSubject.create();
        return tvRepository.discover().takeUntil(stopSubject);
    }

    public synchronized void stop() {
        if (stopSubject != null) {
            stopSubject.onNext(true);
            stopSubject = null;
        }
    }

    /**
     * Makes this TV the one the next connect targets.
     */
    public void choose(Tv tv) {
        tvRepository.saveTv(tv);
    }
}
