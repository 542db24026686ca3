/*
 * Turns a click on an Android View into a call to _lambda$setHeaderPlayingYouTube$5 on the
 * PlaybackControlViewImpl that made this listener, passing along the clicked View.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import android.view.View;


final class PlaybackControlViewImpl$$Lambda$6 implements View.OnClickListener {
    /**
     * A strong reference, so the view object stays reachable for as long as this listener does.
     */
    private final PlaybackControlViewImpl target;

    private PlaybackControlViewImpl$$Lambda$6(PlaybackControlViewImpl playbackControlViewImpl) {
        this.target = playbackControlViewImpl;
    }

    private static View.OnClickListener get$Lambda(PlaybackControlViewImpl playbackControlViewImpl) {
        return new PlaybackControlViewImpl$$Lambda$6(playbackControlViewImpl);
    }

    /**
     * Each call makes a new listener tied to the given view object; get$Lambda builds the same
     * kind of object.
     */
    public static View.OnClickListener lambdaFactory$(PlaybackControlViewImpl playbackControlViewImpl) {
        return new PlaybackControlViewImpl$$Lambda$6(playbackControlViewImpl);
    }

    @Override
    public void onClick(View view) {
        this.target._lambda$setHeaderPlayingYouTube$5(view);
    }
}
