/*
 * Snapshot of what the TV is showing: the active app plus optional content for each app. The
 * convenience getters reach into the Peers and TV parts and return null when that part is null, so
 * callers need not check each part first.
 */
package com.tortetec.peersremote.domain.tv.data;

import com.tortetec.peersremote.entity.films.data.Film;
import com.tortetec.peersremote.entity.media_guide.data.Channel;
import com.tortetec.peersremote.entity.media_guide.data.Telecast;

public class MergedContent {
    private final AppType activeApp;
    private final TvContent tvContent;
    private final PeersContent peersContent;
    private final YouTubeContent youTubeContent;

    /**
     * The constructor takes tv, youTube, peers, an order that differs from the fields. No argument
     * is checked, so any part may be null.
     */
    public MergedContent(AppType activeApp,
                         TvContent tvContent,
                         YouTubeContent youTubeContent,
                         PeersContent peersContent) {
        this.activeApp = activeApp;
        this.tvContent = tvContent;
        this.peersContent = peersContent;
        this.youTubeContent = youTubeContent;
    }

    public AppType getActiveApp() {
        return activeApp;
    }

    public TvContent getTvContent() {
        return tvContent;
    }

    public PeersContent getPeersContent() {
        return peersContent;
    }

    public YouTubeContent getYouTubeContent() {
        return youTubeContent;
    }

    public Film getFilm() {
        return peersContent == null ? null : peersContent.film;
    }

    public String getEpisodeUrl() {
        return peersContent == null ? null : peersContent.episodeUrl;
    }

    public Channel getChannel() {
        return tvContent == null ? null : tvContent.channel;
    }

    public Telecast getTelecast() {
        return tvContent == null ? null : tvContent.telecast;
    }
}
