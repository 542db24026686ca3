/*
 * Peers content: a film and the URL of the episode, neither of them checked.
 */
package com.tortetec.peersremote.domain.tv.data;

import com.tortetec.peersremote.entity.films.data.Film;

public class PeersContent {
    public final Film film;
    public final String episodeUrl;

    public PeersContent(Film film, String episodeUrl) {
        this.film = film;
        this.episodeUrl = episodeUrl;
    }
}
