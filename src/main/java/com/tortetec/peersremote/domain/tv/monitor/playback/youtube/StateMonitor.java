/*
 * Tracks a TV's YouTube playback state by merging the result of a state query command with state
 * events pushed through the repository. Each incoming value is cached for currentState() before it
 * is re-emitted to stateChanges() subscribers. Values flow only after start() has run, and stop()
 * resets the cache to "stopped".
 */
package com.tortetec.peersremote.domain.tv.monitor.playback.youtube;

import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.domain.tv.monitor.common.RxMonitor;
import com.tortetec.peersremote.entity.tv.TvRepository;
import com.tortetec.peersremote.entity.tv.data.message.event.YouTubeStateEvent;

import rx.Observable;
import rx.subjects.PublishSubject;

public class StateMonitor extends RxMonitor {

    private final TvCommands tvCommands;
    private final TvRepository tvRepo;

    private final PublishSubject<String> stateSubject = PublishSubject.create();

    /**
     * Holds "stopped" until the first state arrives, and again after stop().
     */
    private String state = "stopped";

    public StateMonitor(TvCommands tvCommands, TvRepository tvRepo) {
        this.tvCommands = tvCommands;
        this.tvRepo = tvRepo;
    }

    @Override
    public void start() {
        super.start();
        startStateMonitor();
    }

    @Override
    public void stop() {
        super.stop();
        // Resetting here keeps currentState() from reporting a state that is no longer tracked.
        state = "stopped";
    }

    public String currentState() {
        return state;
    }

    /**
     * A PublishSubject replays nothing, so late subscribers should read currentState() for the
     * present value.
     */
    public Observable<String> stateChanges() {
        return stateSubject;
    }

    private void startStateMonitor() {
        // A failed query becomes null and is filtered out, so it does not end the merged stream.
        // doOnNext updates the cache before subscribers are notified, and the empty error handler
        // swallows any remaining error.
        addSubscription(Observable.merge(
                tvCommands
                        .getYouTubeState()
                        .map(result -> result.getPayload().state)
                        .onErrorReturn(e -> null)
                        .filter(state -> state != null),
                tvRepo
                        .receiveEvents()
                        .filter(e -> e instanceof YouTubeStateEvent)
                        .map(e -> (YouTubeStateEvent) e)
                        .map(e -> e.getPayload().state))
                .doOnNext(state -> this.state = state)
                .subscribe(stateSubject::onNext, e -> { }));
    }
}
