/*
 * Turns the active app's position into a MergedPosition holding a playing and an air position.
 * Only the peers and TV models supply positions, and any slot with no value is filled with -1L.
 * interpolatedPosition and positionChanges both go through merge, and seekPosition sends the seek
 * to the active app's model.
 */
package com.tortetec.peersremote.domain.tv.monitor.playback.merged;

import com.tortetec.peersremote.domain.tv.data.AppType;
import com.tortetec.peersremote.domain.tv.data.MergedPosition;
import com.tortetec.peersremote.domain.tv.data.TvPosition;
import com.tortetec.peersremote.domain.tv.monitor.playback.peers.PeersModel;
import com.tortetec.peersremote.domain.tv.monitor.playback.tv.TvModel;

import rx.Observable;

import static com.tortetec.peersremote.domain.tv.data.AppType.PEERS;
import static com.tortetec.peersremote.domain.tv.data.AppType.TV;
import static com.tortetec.peersremote.domain.tv.data.AppType.YOUTUBE;

class PositionMerger {

    private final PeersModel peersModel;
    private final TvModel tvModel;
    private final AppSelector appSelector;

    public PositionMerger(PeersModel peersModel, TvModel tvModel, AppSelector appSelector) {
        this.peersModel = peersModel;
        this.tvModel = tvModel;
        this.appSelector = appSelector;
    }

    public MergedPosition interpolatedPosition() {
        return merge(peersModel.interpolatedPosition(),
                tvModel.interpolatedPosition(),
                appSelector.activeApp());
    }

    public Observable<MergedPosition> positionChanges() {
        // activeAppChanges is not seeded here, but it already starts from the models' current
        // states, so it still emits on subscription.
        return Observable.combineLatest(
                peersModel.positionChanges().startWith(peersModel.interpolatedPosition()),
                tvModel.positionChanges().startWith(tvModel.interpolatedPosition()),
                appSelector.activeAppChanges(),
                this::merge);
    }

    public void seekPosition(long newPosition) {
        AppType activeApp = appSelector.activeApp();
        // With YouTube active neither branch runs and the seek is ignored.
        if(activeApp == PEERS) {
            peersModel.seekPosition(newPosition);
        } else if(activeApp == TV) {
            tvModel.seekPosition(newPosition);
        }
    }

    /* package */ final MergedPosition merge(
            Long peersPosition,
            TvPosition tvPosition,
            AppType activeApp) {
        if(activeApp == PEERS) {
            // Peers has no air position, so that slot is -1L; peersPosition passes through as
            // given, null included.
            return new MergedPosition(peersPosition, -1L);
        } else if(activeApp == TV) {
            // Example: TV active with playingPosition 120 and airPosition 150 gives
            // MergedPosition(120, 150); a null TV position gives (-1, -1).
            return tvPosition == null ?
                    new MergedPosition(-1L, -1L) :
                    new MergedPosition(tvPosition.playingPosition, tvPosition.airPosition);
        } else if (activeApp == YOUTUBE) {
            return new MergedPosition(-1L, -1L);
        } else {
            // Reached only for a null or other app type, since the selector only returns PEERS, TV
            // or YOUTUBE.
            throw new IllegalStateException();
        }
    }
}
