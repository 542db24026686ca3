/*
 * Contract for the main screen: it receives three separate poster lists to display, one per
 * section, and two requests to show notification prompts.
 */
package com.tortetec.peersremote.presentation.screens.main;

import com.tortetec.peersremote.presentation.components.mvp.AppView;
import com.tortetec.peersremote.presentation.data.Poster;

import java.util.List;

public interface MainView extends AppView {
    void showNewFilms(List<Poster> films);

    void showLiveChannels(List<Poster> films);

    void showYouTubeChannels(List<Poster> films);

    void showRateAppNotification();

    void showVoiceSearchNotification();

}
