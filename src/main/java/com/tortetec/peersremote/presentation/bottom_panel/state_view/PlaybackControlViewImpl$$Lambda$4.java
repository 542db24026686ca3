/*
 * Turns a click on an Android View into a call to _lambda$setHeaderPlaying$3 on the
 * PlaybackControlViewImpl that made this listener, passing along the clicked View.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import android.view.View;


final class PlaybackControlViewImpl$$Lambda$4 implements View.OnClickListener {
    /**
     * A strong reference, so the view object stays reachable for as long as this listener does.
     */
    private final PlaybackControlViewImpl target;

    private PlaybackControlViewImpl$$Lambda$4(PlaybackControlViewImpl playbackControlViewImpl) {
        this.target = playbackControlViewImpl;
    }

    private static View.OnClickListener get$Lambda(PlaybackControlViewImpl playbackControlViewImpl) {
        return new PlaybackControlViewImpl$$Lambda$4(playbackControlViewImpl);
    }

    /**
     * Each call builds a fresh listener bound to the given view object; get$Lambda does the same.
     */
    public static View.OnClickListener lambdaFactory$(PlaybackControlViewImpl playbackControlViewImpl) {
        return new PlaybackControlViewImpl$$Lambda$4(playbackControlViewImpl);
    }

    @Override
    public void onClick(View view) {
        this.target._lambda$setHeaderPlaying$3(view);
    }
}
