/*
 * Combines the content reported by the three apps with the active app into one MergedContent
 * value. merge does not choose between the apps: it keeps all three contents and tags them with
 * the active app, leaving the choice to whoever reads the result. currentContent builds one
 * snapshot, while contentChanges rebuilds it whenever any content or the active app changes.
 */
package com.tortetec.peersremote.domain.tv.monitor.playback.merged;

import com.tortetec.peersremote.domain.tv.data.AppType;
import com.tortetec.peersremote.domain.tv.data.MergedContent;
import com.tortetec.peersremote.domain.tv.data.PeersContent;
import com.tortetec.peersremote.domain.tv.data.TvContent;
import com.tortetec.peersremote.domain.tv.data.YouTubeContent;
import com.tortetec.peersremote.domain.tv.monitor.playback.peers.PeersModel;
import com.tortetec.peersremote.domain.tv.monitor.playback.tv.TvModel;
import com.tortetec.peersremote.domain.tv.monitor.playback.youtube.YouTubeModel;

import rx.Observable;

class ContentMerger {

    private final PeersModel peersModel;
    private final TvModel tvModel;
    private final YouTubeModel youTubeModel;
    private final AppSelector appSelector;

    public ContentMerger(
            PeersModel peersModel,
            TvModel tvModel,
            YouTubeModel youTubeModel,
            AppSelector appSelector) {
        this.peersModel = peersModel;
        this.tvModel = tvModel;
        this.youTubeModel = youTubeModel;
        this.appSelector = appSelector;
    }

    public MergedContent currentContent() {
        return merge(tvModel.currentContent(),
                peersModel.currentContent(),
                youTubeModel.currentContent(),
                appSelector.activeApp());
    }

    public Observable<MergedContent> contentChanges() {
        // Each source is seeded with its current value so the first merged value arrives at
        // subscription; there is no distinctUntilChanged, so every upstream emission yields a new
        // MergedContent.
        return Observable.combineLatest(tvModel.contentChanges().startWith(tvModel.currentContent()),
                peersModel.contentChanges().startWith(peersModel.currentContent()),
                youTubeModel.contentChanges().startWith(youTubeModel.currentContent()),
                appSelector.activeAppChanges().startWith(appSelector.activeApp()),
                this::merge);
    }

    /* package */ final MergedContent merge(TvContent tvContent,
                                      PeersContent peersContent,
                                      YouTubeContent youTubeContent,
                                      AppType activeApp) {
        // The constructor takes TV, YouTube, then Peers, unlike merge's own TV, Peers, YouTube
        // order.
        return new MergedContent(
                activeApp,
                tvContent, youTubeContent, peersContent);
    }
}
