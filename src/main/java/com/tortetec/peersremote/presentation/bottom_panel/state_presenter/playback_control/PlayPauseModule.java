/*
 * Sets the play/pause image from the playback state. Paused states, and any state matching none of
 * the three checks, pass true. Loading and playing pass false. Checks run in the order loading,
 * paused, playing.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_presenter.playback_control;

import com.tortetec.peersremote.entity.tv.data.message.constant.PlaybackState;
import com.tortetec.peersremote.presentation.bottom_panel.state_view.PlaybackControlView;

class PlayPauseModule {

    public void update(PlaybackControlView view, String playbackState) {
        if (PlaybackState.isLoading(playbackState)) {
            view.setPlayPauseImage(false);
        } else if (PlaybackState.isPaused(playbackState)) {
            view.setPlayPauseImage(true);
        } else if (PlaybackState.isPlaying(playbackState)) {
            view.setPlayPauseImage(false);
        } else {
            view.setPlayPauseImage(true);
        }
    }
}
