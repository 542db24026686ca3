/*
 * Reports the playback state string of whichever app the shared AppSelector marks as active.
 * currentState takes a one-off snapshot, while stateChanges rebuilds the value from the three
 * state streams plus the active-app stream. Both go through selectState, which picks one of the
 * three strings by app type and ignores the other two.
 */
package com.tortetec.peersremote.domain.tv.monitor.playback.merged;

import com.tortetec.peersremote.domain.tv.data.AppType;
import com.tortetec.peersremote.domain.tv.monitor.playback.peers.PeersModel;
import com.tortetec.peersremote.domain.tv.monitor.playback.tv.TvModel;
import com.tortetec.peersremote.domain.tv.monitor.playback.youtube.YouTubeModel;

import rx.Observable;

import static com.tortetec.peersremote.domain.tv.data.AppType.PEERS;
import static com.tortetec.peersremote.domain.tv.data.AppType.TV;
import static com.tortetec.peersremote.domain.tv.data.AppType.YOUTUBE;

class StateMerger {

    private final PeersModel peersModel;
    private final TvModel tvModel;
    private final YouTubeModel youTubeModel;
    private final AppSelector appSelector;

    public StateMerger(
            PeersModel peersModel,
            TvModel tvModel,
            YouTubeModel youTubeModel,
            AppSelector appSelector) {
        this.peersModel = peersModel;
        this.tvModel = tvModel;
        this.youTubeModel = youTubeModel;
        this.appSelector = appSelector;
    }


    public String currentState() {
        AppType activeApp = appSelector.activeApp();
        return selectState(peersModel.currentState(),
                tvModel.currentState(),
                youTubeModel.currentState(),
                activeApp);
    }

    public Observable<String> stateChanges() {
        // Seeding each stream with its current value lets combineLatest emit at subscription;
        // distinctUntilChanged then suppresses updates that leave the chosen string the same, for
        // example a TV state change while PEERS is active.
        return Observable.combineLatest(peersModel.stateChanges().startWith(peersModel.currentState()),
                tvModel.stateChanges().startWith(tvModel.currentState()),
                youTubeModel.stateChanges().startWith(youTubeModel.currentState()),
                appSelector.activeAppChanges().startWith(appSelector.activeApp()),
                this::selectState)
                .distinctUntilChanged();
    }

    /* package */ final String selectState(String peersState,
                                     String tvState,
                                     String youTubeState,
                                     AppType activeApp) {
        if (activeApp == PEERS) {
            return peersState;
        } else if (activeApp == TV) {
            return tvState;
        } else if (activeApp == YOUTUBE) {
            return youTubeState;
        } else {
            // Only a null or unlisted app type gets here, and it raises an exception rather than
            // falling back to a default state.
            throw new IllegalStateException();
        }
    }
}
