/*
 * Decides which of the three apps counts as active by ranking their playback state strings with
 * StateComparator. activeApp reads each model's current state once, while activeAppChanges
 * recombines the three state streams and reruns the same rule. Both paths go through
 * chooseActiveApp, so one rule sets the active app wherever the mergers ask for it.
 */
package com.tortetec.peersremote.domain.tv.monitor.playback.merged;

import com.tortetec.peersremote.domain.tv.StateComparator;
import com.tortetec.peersremote.domain.tv.data.AppType;
import com.tortetec.peersremote.domain.tv.monitor.playback.peers.PeersModel;
import com.tortetec.peersremote.domain.tv.monitor.playback.tv.TvModel;
import com.tortetec.peersremote.domain.tv.monitor.playback.youtube.YouTubeModel;

import rx.Observable;

import static com.tortetec.peersremote.domain.tv.data.AppType.PEERS;
import static com.tortetec.peersremote.domain.tv.data.AppType.TV;
import static com.tortetec.peersremote.domain.tv.data.AppType.YOUTUBE;

class AppSelector {

    private final PeersModel peersModel;
    private final TvModel tvModel;
    private final YouTubeModel youTubeModel;

    private final StateComparator stateComparator = new StateComparator();

    /**
     * Written by every chooseActiveApp call; null before the first one.
     */
    private AppType lastActiveApp = null;

    public AppSelector(PeersModel peersModel, TvModel tvModel, YouTubeModel youTubeModel) {
        this.peersModel = peersModel;
        this.tvModel = tvModel;
        this.youTubeModel = youTubeModel;
    }

    public AppType activeApp() {
        return chooseActiveApp(
                peersModel.currentState(),
                tvModel.currentState(),
                youTubeModel.currentState());
    }

    public Observable<AppType> activeAppChanges() {
        // startWith feeds each model's current state first, so combineLatest can emit at
        // subscription instead of waiting for all three models to change; distinctUntilChanged
        // then drops repeats when states change but the winner stays the same.
        return Observable.combineLatest(
                peersModel.stateChanges().startWith(peersModel.currentState()),
                tvModel.stateChanges().startWith(tvModel.currentState()),
                youTubeModel.stateChanges().startWith(youTubeModel.currentState()),
                this::chooseActiveApp)
                .distinctUntilChanged();
    }

    /* package */ final AppType chooseActiveApp(String peersState, String tvState, String youTubeState) {
        // If Peers ranks below TV, TV wins only when YouTube is also below TV; otherwise YOUTUBE. If
        // Peers does not rank below TV, PEERS wins when YouTube is below Peers; otherwise YOUTUBE.
        // A tie counts as not below.
        if(stateComparator.compare(peersState, tvState) < 0) {
            // Example: with Peers below TV, a YouTube state that ties with TV is not below it, so
            // YOUTUBE wins.
            if(stateComparator.compare(youTubeState, tvState) < 0) {
                lastActiveApp = TV;
            } else {
                lastActiveApp = YOUTUBE;
            }
        } else {
            // A Peers state that ties with TV lands in this branch, so YouTube is then weighed
            // against Peers instead of TV.
            if(stateComparator.compare(youTubeState, peersState) < 0) {
                lastActiveApp = PEERS;
            } else {
                lastActiveApp = YOUTUBE;
            }
        }
        return lastActiveApp;
    }
}
