/*
 * Interface for the panel's playback-control state. Through it, callers set a header for each
 * player state (stopped, playing, paused, loading and source-specific playing and paused variants)
 * and drive the seek bar, the play/pause image and the volume. It also opens subtitle and audio
 * lists anchored to a view and shows a turning-on state.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import android.view.View;

import com.tortetec.peersremote.domain.tv.data.MergedPosition;
import com.tortetec.peersremote.entity.tv.data.Audio;
import com.tortetec.peersremote.entity.tv.data.Subtitle;
import com.tortetec.peersremote.presentation.bottom_panel.data.SheetContent;

import java.util.List;

public interface PlaybackControlView {

    void setHeaderStopped(String tvName);
    void setHeaderPlaying(SheetContent headerInfo);
    void setHeaderPaused(SheetContent headerInfo);
    void setHeaderLoading(SheetContent headerInfo);
    void setHeaderPlayingYouTube(SheetContent headerInfo);
    void setHeaderPausedYouTube(SheetContent headerInfo);
    void setHeaderPlayingPeers(SheetContent headerInfo);
    void setHeaderPausedPeers(SheetContent headerInfo);

    /**
     * setSeekDisabled and setSeekEnabled switch seeking off and on; only enabling takes the total
     * duration.
     */
    void setSeekMoving(boolean moving);
    void setSeekDisabled();
    /**
     * The duration is given in milliseconds.
     */
    void setSeekEnabled(long durationMillis);
    void setSeekPosition(MergedPosition position);
    void setPlayPauseImage(boolean showPlay);
    void setVolumeLevel(float volumePercent);

    /**
     * Both list methods take the view that the shown list is anchored to.
     */
    void showSubtitles(View anchorView, List<Subtitle> subtitles);
    void showAudios(View anchorView, List<Audio> audios);

    void showTurningOn();
    /**
     * Declared here because this interface does not extend PanelView, so each implementation
     * supplies its own teardown.
     */
    void destroy();
}
