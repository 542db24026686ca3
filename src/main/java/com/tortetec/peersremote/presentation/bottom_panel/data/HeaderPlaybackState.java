/*
 * Holds the bottom panel header's playback state as one state string plus a key for the content
 * that state belongs to. The setters for playing, paused and loading store the state and a key
 * computed from the given content. The matching queries return true only when the state matches
 * and the key computed from the content passed in equals the stored key, so another item never
 * shows as playing. Stopping ignores content: setStopped keeps the old key, and isStopped checks
 * only the state.
 */
package com.tortetec.peersremote.presentation.bottom_panel.data;

import android.text.TextUtils;

import com.tortetec.peersremote.domain.tv.data.AppType;
import com.tortetec.peersremote.domain.tv.data.MergedContent;
import com.tortetec.peersremote.entity.tv.data.message.constant.PlaybackState;

public class HeaderPlaybackState {
    /**
     * Starts stopped with an empty key, so every content-specific query returns false until a
     * setter runs.
     */
    private String state = "stopped";
    private String stateId = "";

    public boolean isStopped() {
        return PlaybackState.isStopped(state);
    }

    /**
     * Content and its active app must be non-null, because id dereferences both.
     */
    public boolean isPlaying(MergedContent content) {
        String id = id(content);
        return PlaybackState.isPlaying(state)
                && (TextUtils.equals(id, stateId));
    }

    public boolean isPaused(MergedContent content) {
        String id = id(content);
        return PlaybackState.isPaused(state)
                && (TextUtils.equals(id, stateId));
    }

    public boolean isLoading(MergedContent content) {
        String id = id(content);
        return PlaybackState.isLoading(state)
                && (TextUtils.equals(id, stateId));
    }

    /**
     * The key is left unchanged, which is harmless because every content query also requires a
     * matching state.
     */
    public void setStopped() {
        state = "stopped";
    }

    public void setPlaying(MergedContent content) {
        state = "playing";
        stateId = id(content);
    }

    public void setPaused(MergedContent content) {
        state = "paused";
        stateId = id(content);
    }

    public void setLoading(MergedContent content) {
        state = "loading";
        stateId = id(content);
    }

    /**
     * Builds the key from the active app name, then film id and episode URL for PEERS, or "ch"
     * plus channel id and "tele" plus telecast id for TV; for example TV with channel 5 and no
     * telecast gives "TVch5", and any other app gives just its name.
     */
    private static String id(MergedContent content) {
        String id = "";
        AppType activeApp = content.getActiveApp();
        id += activeApp.name();
        if (activeApp == AppType.PEERS) {
            if (content.getFilm() != null) {
                id += content.getFilm().id();
            }
            id += content.getEpisodeUrl();
        } else if (activeApp == AppType.TV) {
            if (content.getChannel() != null) {
                id += "ch" + content.getChannel().id();
            }
            if (content.getTelecast() != null) {
                id += "tele" + content.getTelecast().id();
            }
        }
        return id;
    }
}
