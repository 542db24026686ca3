/*
 * Tracks the playback state reported by the TV, keeps the latest value and republishes every
 * change. One initial state query and the stream of pushed PeersStateEvent messages are merged
 * into one stream that updates the cached state and feeds the subject. A failed query is dropped,
 * so events still arrive. start() must run for anything to be emitted, and stop() resets the cache
 * to "stopped".
 */
package com.tortetec.peersremote.domain.tv.monitor.playback.peers;

import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.domain.tv.monitor.common.RxMonitor;
import com.tortetec.peersremote.entity.tv.TvRepository;
import com.tortetec.peersremote.entity.tv.data.message.event.PeersStateEvent;
import com.tortetec.peersremote.entity.tv.data.message.result.PeersStateResult;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Utility to manage peerstv playback state.
 */

class StateMonitor extends RxMonitor {

    private final TvRepository tvRepository;
    private final TvCommands tvCommands;

    /**
     * A PublishSubject replays nothing, so a late subscriber sees only later changes and should
     * read currentState() for the value before that.
     */
    private final PublishSubject<String> stateSubject = PublishSubject.create();
    /**
     * Holds "stopped" until the first state arrives, and again after stop().
     */
    private String playbackState = "stopped";

    StateMonitor(TvRepository tvRepository, TvCommands tvCommands) {
        this.tvRepository = tvRepository;
        this.tvCommands = tvCommands;
    }

    @Override
    public void start() {
        super.start();

        startStateMonitor();
    }

    @Override
    public void stop() {
        super.stop();

        playbackState = "stopped";
    }

    public String currentState() {
        return this.playbackState;
    }

    public Observable<String> stateChanges() {
        return stateSubject;
    }

    private void startStateMonitor() {
        // The cache is written in doOnNext before the subject emits, so currentState() already
        // returns the new value inside a stateChanges() callback. An error in the merged stream is
        // swallowed by the empty handler.
        addSubscription(Observable.merge(
                tvCommands.getPeersState()
                        .map(res -> res.getPayload().state)
                        .onErrorReturn(e -> null)
                        .filter(it -> it != null),
                tvRepository.receiveEvents()
                        .filter(e -> e instanceof PeersStateEvent)
                        .map(e -> (PeersStateEvent) e)
                        .map(e -> e.getPayload().state)
        )
                .doOnNext(state -> this.playbackState = state)
                .subscribe(stateSubject::onNext, e -> { })
        );
    }

}
