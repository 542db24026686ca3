/*
 * Adapts PeersContent, a film plus the url of the episode being played, into SheetContent. The
 * returned object reads the captured content whenever a getter is called. It finds the playing
 * episode among the film's episodes by matching each magnet to episodeUrl. A missing content
 * object or film yields a placeholder showing the unknown-title string.
 */
package com.tortetec.peersremote.presentation.mapper;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.tv.data.PeersContent;
import com.tortetec.peersremote.entity.common.Mapper;
import com.tortetec.peersremote.entity.films.data.Film;
import com.tortetec.peersremote.entity.films.data.FilmItem;
import com.tortetec.peersremote.presentation.bottom_panel.data.SheetContent;

public class SheetContentPeersMapper extends Mapper<PeersContent, SheetContent> {

    @Override
    public SheetContent map(PeersContent content) {
        // Content and film are checked once here, and the getters below rely on that check.
        return (content == null || content.film == null
                ? emptyContent()
                : new SheetContent() {

            @Override
            public String title() {
                return toFilmTitle(content.film);
            }

            @Override
            public String subtitle() {
                // The episode lookup is repeated on every call rather than cached, as it is in
                // durationMillis.
                FilmItem filmItem = toFilmItem(content.film, content.episodeUrl);
                return toFilmSubtitle(content.film, filmItem);
            }

            @Nullable
            @Override
            public String pictureUrl() {
                return toPosterUrl(content.film);
            }

            @Override
            public long durationMillis() {
                FilmItem filmItem = toFilmItem(content.film, content.episodeUrl);
                // Seconds are multiplied by a long factor so the product is computed in long:
                // 5,400 s gives 5,400,000 ms, and an unmatched or absent episode gives 0.
                return (filmItem == null ? 0 : filmItem.lengthSec() * 1000L);
            }

        });
    }

    /**
     * Falls back to the unknown-title string resource when film is null.
     */
    private static String toFilmTitle(@Nullable Film film) {
        return (film != null
                ? film.title()
                : PeersApp.instance().getString(R.string.sheet_title_unknown));
    }

    @Nullable
    private static String toPosterUrl(@Nullable Film film) {
        return (film != null
                ? film.posterUrl()
                : null);
    }

    @Nullable
    private static String toFilmSubtitle(@Nullable Film film, @Nullable FilmItem episode) {
        // Starts from the year, which may itself be null, and only serials with a known episode
        // get an episode part.
        String subtitle = null;
        if (film != null) {
            subtitle = film.year();
            if (film.isSerial() && episode != null) {
                // An empty year drops the " / " separator.
                subtitle = (!TextUtils.isEmpty(subtitle) ? subtitle + " / " : "");
                // Untitled episodes are named by the episode string resource plus their 1-based
                // position, and indexOf finds the episode because it was taken from
                // film.episodes(). Example: year "2015" and an untitled episode at index 2 give
                // "2015 / " followed by the label and " 3".
                subtitle += (!TextUtils.isEmpty(episode.title())
                        ? episode.title()
                        : PeersApp.instance().getString(R.string.sheet_title_episode) + " " + String.valueOf(film.episodes().indexOf(episode) + 1));
            }
        }
        return subtitle;
    }

    @Nullable
    private static FilmItem toFilmItem(@Nullable Film film, @Nullable String episodeUrl) {
        // A null film or url gives null; otherwise the first episode whose magnet equals the url
        // is chosen.
        return (film != null && episodeUrl != null
                ? Stream.of(film.episodes())
                .filter(it -> TextUtils.equals(episodeUrl, it.magnet()))
                .findFirst()
                .orElse(null)
                : null);
    }

    /**
     * Placeholder used when there is no film: the unknown title, an empty subtitle, no picture and
     * zero duration.
     */
    private static SheetContent emptyContent() {
        return new SheetContent() {

            @Override
            public String title() {
                return PeersApp.instance().getString(R.string.sheet_title_unknown);
            }

            @Override
            public String subtitle() {
                return "";
            }

            @Nullable
            @Override
            public String pictureUrl() {
                return null;
            }

            @Override
            public long durationMillis() {
                return 0;
            }

        };
    }

}
