package com.tortetec.peersremote.presentation.bottom_panel.state_presenter;

import android.view.View;

import com.tortetec.peersremote.entity.tv.data.Audio;
import com.tortetec.peersremote.entity.tv.data.Subtitle;

/**
 * Callbacks from the playback control panel.
 */
public interface PlaybackControlPresenter extends PanelPresenter {
    void onSeek(long value);

    void onRequestSubtitles(View view);

    void onRequestAudios(View view);

    void onPower();

    void onStop();

    void onDisconnect();

    void onChangeVolume(float value);

    /**
     * When louder is true, the volume is raised by one step; otherwise it is lowered.
     */
    void onStepVolume(boolean louder);

    /**
     * When next is true, the next episode is chosen; otherwise the previous one.
     */
    void onChangeEpisode(boolean next);

    void onPlayPause();

    void onClickLogo();

    void selectSubtitle(Subtitle subtitle);

    void selectAudio(Audio audio);
}
