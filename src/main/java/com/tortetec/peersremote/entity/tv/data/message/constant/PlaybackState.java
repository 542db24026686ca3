package com.tortetec.peersremote.entity.tv.data.message.constant;

/**
 * {@code PlaybackState} is a collection of Playback states
 *
 */
public class PlaybackState {

    public static final String PLAYING = "playing";
    public static final String PAUSED = "paused";
    public static final String STOPPED = "stopped";
    public static final String LOADING = "loading";

    // Return true if is in Playing State
    public static boolean isPlaying(String state) {
        // The constant is the receiver, so a null state returns false instead of throwing. The
        // match is exact and case-sensitive, so "Playing" matches none of the four states.
        return PLAYING.equals(state);
    }

    // Return true if is in Paused State
    public static boolean isPaused(String state) {
        return PAUSED.equals(state);
    }

    // Return true if is in Stopped State
    public static boolean isStopped(String state) {
        return STOPPED.equals(state);
    }

    // Return true if is in Loading State
    public static boolean isLoading(String state) {
        return LOADING.equals(state);
    }
}
