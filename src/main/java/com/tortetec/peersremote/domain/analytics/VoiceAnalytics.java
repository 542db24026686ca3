/*
 * Turns voice command outcomes into single info lines of the app log. Each public method picks an
 * analytics event and builds a text block through EventFormat, headed by a status or class name
 * and followed by key–value pairs. It then hands the block to log, which prefixes the event's
 * action name.
 */
package com.tortetec.peersremote.domain.analytics;

import com.tortetec.peersremote.app.AppLog;
import com.tortetec.peersremote.domain.speech.command.watch_channel.data.WatchChannelResult;
import com.tortetec.peersremote.domain.speech.command.watch_film.data.WatchFilmResult;
import com.tortetec.peersremote.domain.speech.recognition.semantic.command.WatchFilmCommand;
import com.tortetec.peersremote.domain.speech.recognition.semantic.data.VoiceCommand;

import javax.inject.Inject;

/**
 * Records what voice commands were heard and how they ended, one line an event in the app's log.
 */
public class VoiceAnalytics {

    private final EventFormat format = new EventFormat();

    @Inject
    public VoiceAnalytics() {
    }

    /**
     * The block is headed by the simple name of the command's runtime class, with the recognised
     * text as its only pair; command must not be null, since getClass is called on it.
     */
    public void logRecognition(String text, VoiceCommand command) {
        log(AnalyticsEvent.VOICE_RECOGNITION, format.textBlock(command.getClass().getSimpleName(),
                format.keyValue("text", text)));
    }

    /**
     * Season and episode each log null when absent, "last" when marked last, and otherwise their
     * number; film logs the selected film's id, or null when no film was chosen.
     */
    public void logWatchFilm(WatchFilmResult result) {
        WatchFilmCommand command = result.command();
        log(AnalyticsEvent.VOICE_WATCH_FILM, format.textBlock(result.status().name(),
                format.keyValue("query", command.query()),
                format.keyValue("type", command.type()),
                format.keyValue("season", command.season() == null ? null
                        : command.season().isLast() ? "last" : command.season().number()),
                format.keyValue("episode", command.episode() == null ? null
                        : command.episode().isLast() ? "last" : command.episode().number()),
                format.keyValue("film", result.selectedFilm() == null ? null : result.selectedFilm().id())));
    }

    public void logWatchChannel(WatchChannelResult result) {
        log(AnalyticsEvent.VOICE_WATCH_CHANNEL, format.textBlock(result.status().name(),
                format.keyValue("query", result.command().query()),
                format.keyValue("channel", result.selectedChannel() == null ? null : result.selectedChannel().id())));
    }

    /**
     * Every event passes through here, so each log line reads as the event's action, a colon and a
     * space, then the text block.
     */
    private void log(AnalyticsEvent event, String text) {
        AppLog.i(event.action() + ": " + text);
    }
}
