/*
 * Gives the rest of the app one view of playback across the peers, TV and YouTube apps. The
 * constructor makes a single AppSelector and hands it to the state, content and position mergers,
 * so all three agree on which app is active. Every query and stream below is delegated to one of
 * these helpers. start and stop only switch the three models on and off, and the merged values are
 * read from those models.
 */
package com.tortetec.peersremote.domain.tv.monitor.playback.merged;

import com.tortetec.peersremote.domain.tv.data.AppType;
import com.tortetec.peersremote.domain.tv.data.MergedContent;
import com.tortetec.peersremote.domain.tv.data.MergedPosition;
import com.tortetec.peersremote.domain.tv.monitor.playback.peers.PeersModel;
import com.tortetec.peersremote.domain.tv.monitor.playback.tv.TvModel;
import com.tortetec.peersremote.domain.tv.monitor.playback.youtube.YouTubeModel;

import javax.inject.Inject;

import rx.Observable;

public class AppMonitor {
    private final PeersModel peersModel;
    private final TvModel tvModel;
    private final YouTubeModel youTubeModel;

    private final AppSelector appSelector;
    private final StateMerger stateMerger;
    private final ContentMerger contentMerger;
    private final PositionMerger positionMerger;

    @Inject
    public AppMonitor(
            PeersModel peersModel,
            TvModel tvModel,
            YouTubeModel youTubeModel) {
        this.peersModel = peersModel;
        this.tvModel = tvModel;
        this.youTubeModel = youTubeModel;

        // Built before the mergers because each of them needs it.
        this.appSelector = new AppSelector(peersModel, tvModel, youTubeModel);
        this.stateMerger = new StateMerger(peersModel, tvModel, youTubeModel, appSelector);
        this.contentMerger = new ContentMerger(peersModel, tvModel, youTubeModel, appSelector);
        // The position merger gets no YouTube model, because a YouTube position is never read.
        this.positionMerger = new PositionMerger(peersModel, tvModel, appSelector);

    }

    public void start() {
        peersModel.start();
        tvModel.start();
        youTubeModel.start();
    }

    public void stop() {
        tvModel.stop();
        peersModel.stop();
        youTubeModel.stop();
    }

    public AppType activeApp() {
        return appSelector.activeApp();
    }

    public Observable<AppType> activeAppChanges() {
        return appSelector.activeAppChanges();
    }

    public String currentState() {
        return stateMerger.currentState();
    }

    public Observable<String> stateChanges() {
        return stateMerger.stateChanges();
    }

    public MergedContent currentContent() {
        return contentMerger.currentContent();
    }

    public Observable<MergedContent> contentChanges() {
        return contentMerger.contentChanges();
    }

    public MergedPosition interpolatedPosition() {
        return positionMerger.interpolatedPosition();
    }

    public Observable<MergedPosition> positionChanges() {
        return positionMerger.positionChanges();
    }

    /**
     * Goes only to the active app's model; with YouTube active the seek is dropped.
     */
    public void seekPosition(long newPosition) {
        positionMerger.seekPosition(newPosition);
    }
}
