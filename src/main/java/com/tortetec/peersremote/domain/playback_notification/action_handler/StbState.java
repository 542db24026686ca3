/*
 * Reads the Peers, TV and YouTube playback states from the TV and reduces them to one active app
 * and its state. The three queries run in parallel, and each falls back to "stopped" on failure.
 * Their results are passed to merge(), which picks the state that the comparator ranks highest.
 */
package com.tortetec.peersremote.domain.playback_notification.action_handler;

import com.tortetec.peersremote.domain.tv.StateComparator;
import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.domain.tv.data.AppType;

import rx.Single;
import rx.schedulers.Schedulers;

class StbState {
    private final TvCommands tvCommands;

    public StbState(TvCommands tvCommands) {
        this.tvCommands = tvCommands;
    }

    /**
     * Each source is subscribed on the io scheduler, so the three queries run concurrently; zip
     * emits only once all three have produced a value.
     */
    public Single<State> read() {
        return Single.zip(
                peersState()
                    .subscribeOn(Schedulers.io()),
                tvState()
                    .subscribeOn(Schedulers.io()),
                youTubeState()
                    .subscribeOn(Schedulers.io()),
                (peersState, tvState, youTubeState) -> merge(peersState , tvState, youTubeState));
    }

    /**
     * Returns the app whose state the comparator ranks highest. Ties go to YouTube over either
     * other app, and to Peers over TV. For example, if all three states compare equal, peers vs tv
     * is not below zero, and youtube vs peers is not below zero, so the result is YOUTUBE.
     */
    final State merge(String peersState , String tvState, String youTubestate){
        StateComparator comparator = new StateComparator();
        return comparator.compare(peersState, tvState) < 0 ?
                (comparator.compare(youTubestate, tvState) < 0 ?
                        new State(AppType.TV, tvState) :
                        new State(AppType.YOUTUBE, youTubestate)) :
                (comparator.compare(youTubestate, peersState) < 0 ?
                        new State(AppType.PEERS, peersState) :
                        new State(AppType.YOUTUBE, youTubestate)) ;
    }

    /**
     * Defer delays the command until subscription. A result that is not completed, or any error,
     * counts as "stopped".
     */
    private Single<String> peersState(){
        return Single.defer(() ->
                tvCommands.getPeersState()
                .toSingle()
                .flatMap(
                    result -> result.isCompleted() ?
                        Single.just(result.payload.state) :
                        Single.just("stopped")
                )
                .onErrorReturn(e -> "stopped")
        );
    }

    private Single<String> tvState(){
        return Single.defer(() ->
                tvCommands.getTvState()
                .toSingle()
                .flatMap(
                    result -> result.isCompleted() ? Single.just(result.payload.state) : Single.just("stopped")
                )
                .onErrorReturn(ignored -> "stopped")
        );
    }

    /**
     * Unlike the other two queries, this one is not deferred, so getYouTubeState() is called when
     * read() builds the zip. isCompleted() is not checked; only an error maps to "stopped".
     */
    private Single<String> youTubeState(){
        return tvCommands.getYouTubeState()
                .toSingle()
                .map(result -> result.payload.state)
                .onErrorReturn(ignored -> "stopped");
    }


    /**
     * Holds the app chosen by merge() together with that app's state string.
     */
    public static class State{
        public final AppType activeApp;
        public final String state;
        public State(AppType activeApp, String state) {
            this.activeApp = activeApp;
            this.state = state;
        }

    }
}
