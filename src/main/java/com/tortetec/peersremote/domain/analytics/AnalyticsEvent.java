/*
 * Analytics event kinds, each paired with the fixed action string that action() returns for
 * reporting.
 */
package com.tortetec.peersremote.domain.analytics;

public enum AnalyticsEvent {
    VOICE_RECOGNITION("VoiceRecognition"),
    VOICE_WATCH_FILM("VoiceWatchFilm"),
    VOICE_WATCH_CHANNEL("VoiceWatchChannel");
    private final String action;

    AnalyticsEvent(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }
}
