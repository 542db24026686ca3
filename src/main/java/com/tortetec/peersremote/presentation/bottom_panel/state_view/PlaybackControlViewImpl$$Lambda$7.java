/*
 * Forwards each click to _lambda$setHeaderPausedPeers$6 on the PlaybackControlViewImpl captured at
 * construction, passing the clicked view along; lambdaFactory$ is the public way to build one.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import android.view.View;

final class PlaybackControlViewImpl$$Lambda$7 implements View.OnClickListener {
    /**
     * The view whose handler receives every click; it is fixed for the listener's lifetime.
     */
    private final PlaybackControlViewImpl arg$1;

    private PlaybackControlViewImpl$$Lambda$7(PlaybackControlViewImpl playbackControlViewImpl) {
        this.arg$1 = playbackControlViewImpl;
    }

    private static View.OnClickListener get$Lambda(PlaybackControlViewImpl playbackControlViewImpl) {
        return new PlaybackControlViewImpl$$Lambda$7(playbackControlViewImpl);
    }

    public static View.OnClickListener lambdaFactory$(PlaybackControlViewImpl playbackControlViewImpl) {
        return new PlaybackControlViewImpl$$Lambda$7(playbackControlViewImpl);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$setHeaderPausedPeers$6(view);
    }
}
