/*
 * Methods the presenter calls on the voice search screen: start speech input and render the
 * outcome of a film or channel voice command.
 */
package com.tortetec.peersremote.presentation.fragment.voice_search;

import com.tortetec.peersremote.domain.speech.command.watch_channel.data.WatchChannelResult;
import com.tortetec.peersremote.domain.speech.command.watch_film.data.WatchFilmResult;
import com.tortetec.peersremote.presentation.components.mvp.AppView;

public interface VoiceSearchView extends AppView {
    void startVoiceRecognition();
    void showWatchFilmResult(WatchFilmResult result);
    void showWatchChannelResult(WatchChannelResult result);
}
