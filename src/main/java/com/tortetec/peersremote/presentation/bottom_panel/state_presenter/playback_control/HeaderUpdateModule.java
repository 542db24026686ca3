/*
 * Draws the playback panel header for the TV's current playback state, picking a loading, paused,
 * playing or stopped layout. Paused and playing also have separate layouts for YouTube and Peers
 * content. headerState remembers what the header last showed, so repeated updates with unchanged
 * state skip the view unless forceUpdate is set. Each branch checks headerState, maps the content
 * to a SheetContent through the mapper, calls the view, and then records the new state in
 * headerState.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_presenter.playback_control;

import com.tortetec.peersremote.domain.tv.TvConnection;
import com.tortetec.peersremote.domain.tv.TvSettings;
import com.tortetec.peersremote.domain.tv.data.AppType;
import com.tortetec.peersremote.domain.tv.data.MergedContent;
import com.tortetec.peersremote.entity.tv.data.Tv;
import com.tortetec.peersremote.entity.tv.data.message.constant.PlaybackState;
import com.tortetec.peersremote.presentation.bottom_panel.data.HeaderPlaybackState;
import com.tortetec.peersremote.presentation.bottom_panel.data.SheetContent;
import com.tortetec.peersremote.presentation.bottom_panel.state_view.PlaybackControlView;
import com.tortetec.peersremote.presentation.mapper.SheetContentMapper;

class HeaderUpdateModule {

    private final TvSettings tvSettings;
    private final TvConnection tvConnection;
    /**
     * Every update method reads this before drawing and writes it after, so the skip check always
     * compares against the last drawn header.
     */
    private final HeaderPlaybackState headerState = new HeaderPlaybackState();
    private final SheetContentMapper sheetContentMapper = new SheetContentMapper();

    public HeaderUpdateModule(TvSettings tvSettings, TvConnection tvConnection) {
        this.tvSettings = tvSettings;
        this.tvConnection = tvConnection;
    }

    /**
     * The checks run in a fixed order: loading, then paused, then playing. Any state none of them
     * accepts falls through to the stopped header.
     */
    public void update(PlaybackControlView view, String playbackState, MergedContent currentContent,
                boolean forceUpdate) {
        if (PlaybackState.isLoading(playbackState)) {
            updateLoading(view, currentContent, forceUpdate);
        } else if (PlaybackState.isPaused(playbackState)) {
            updatePaused(view, currentContent, forceUpdate);
        } else if (PlaybackState.isPlaying(playbackState)) {
            updatePlaying(view, currentContent, forceUpdate);
        } else {
            updateStopped(view, forceUpdate);
        }
    }

    private void updateLoading(PlaybackControlView view, MergedContent content, boolean forceUpdate) {
        // Redraws only when forced or when headerState does not already report loading for this
        // content. For example, two loading updates in a row with the same content draw once.
        if (forceUpdate || !headerState.isLoading(content)) {
            SheetContent sheetContent = sheetContentMapper.map(content);
            view.setHeaderLoading(sheetContent);
            // Recorded after the view call so the next identical update is skipped.
            headerState.setLoading(content);
        }
    }

    private void updatePaused(PlaybackControlView view, MergedContent content, boolean forceUpdate) {
        if (forceUpdate || !headerState.isPaused(content)) {
            SheetContent sheetContent = sheetContentMapper.map(content);
            // YouTube and Peers content get their own paused layouts, and every other active app
            // gets the generic one.
            if (content.getActiveApp() == AppType.YOUTUBE) {
                view.setHeaderPausedYouTube(sheetContent);
            } else if (content.getActiveApp() == AppType.PEERS) {
                view.setHeaderPausedPeers(sheetContent);
            } else {
                view.setHeaderPaused(sheetContent);
            }
            headerState.setPaused(content);
        }
    }

    private void updatePlaying(PlaybackControlView view, MergedContent content, boolean forceUpdate) {
        // Same skip rule as updateLoading, checked against the playing state for this content.
        if (forceUpdate || !headerState.isPlaying(content)) {
            SheetContent sheetContent = sheetContentMapper.map(content);
            // Same per-app choice as the paused branch, but with the playing layouts.
            if (content.getActiveApp() == AppType.YOUTUBE) {
                view.setHeaderPlayingYouTube(sheetContent);
            } else if (content.getActiveApp() == AppType.PEERS) {
                view.setHeaderPlayingPeers(sheetContent);
            } else {
                view.setHeaderPlaying(sheetContent);
            }
            headerState.setPlaying(content);
        }
    }

    private void updateStopped(PlaybackControlView view, boolean forceUpdate) {
        // The stopped header shows no content, so the skip check takes no content argument.
        if (forceUpdate || !headerState.isStopped()) {
            Tv connectedTv = tvConnection.getTv();
            // Shows the alias that the settings hold for the connected TV, not the content title.
            String tvName = tvSettings.alias(connectedTv);
            view.setHeaderStopped(tvName);
            headerState.setStopped();
        }
    }
}
