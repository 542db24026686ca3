/*
 * Converts a Film into an immutable FilmAffiche and hands its nested lists to three child mappers.
 * A serial gets its episodes as posters and no watch buttons. A non-serial gets watch buttons
 * built from its episodes and no episode posters. The episode posters of a recently updated serial
 * are reversed by shouldReverseEpisodes, and related films become posters through
 * PosterFilmMapper.
 */
package com.tortetec.peersremote.presentation.mapper;

import android.support.annotation.Nullable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.entity.common.Mapper;
import com.tortetec.peersremote.entity.films.data.Film;
import com.tortetec.peersremote.entity.films.data.Tag;
import com.tortetec.peersremote.presentation.data.FilmAffiche;
import com.tortetec.peersremote.presentation.data.ImmutableFilmAffiche;
import com.tortetec.peersremote.presentation.data.Poster;
import com.tortetec.peersremote.presentation.data.WatchButton;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class FilmAfficheMapper extends Mapper<Film, FilmAffiche> {

    /**
     * Child mappers are built once per instance and reused by every map call; each list is
     * converted through the list overload of map that they inherit from Mapper.
     */
    private WatchButtonMapper watchButtonMapper = new WatchButtonMapper();
    private PosterEpisodeMapper posterEpisodeMapper = new PosterEpisodeMapper();
    private PosterFilmMapper posterFilmMapper = new PosterFilmMapper();


    @Override
    public FilmAffiche map(Film item) {

        String description = item.description();

        List<WatchButton> watchButtons;
        // The serial flag decides which of the two lists is filled; the other is always an empty
        // list.
        if (item.isSerial()) {
            watchButtons = Collections.emptyList();
        } else {
            watchButtons = watchButtonMapper.map(notEmptyList(item.episodes()));
        }

        List<Poster> episodes;
        if (!item.isSerial()) {
            episodes = Collections.emptyList();
        } else {
            episodes = posterEpisodeMapper.map(item.episodes());
            // Reverses, in place, the list that posterEpisodeMapper has just returned, so the
            // order is flipped only after mapping.
            if (shouldReverseEpisodes(item)) Collections.reverse(episodes);
        }


        return ImmutableFilmAffiche.builder()
                .posterUrl(item.posterUrl())
                .imageUrls(notEmptyList(item.imageUrls()))
                .title(notEmpty(item.title(), ""))
                .year(notEmpty(item.year(), ""))
                .genres(notEmptyList(item.genres()))
                .description(description)
                .watchButtons(watchButtons)
                .episodes(episodes)
                .ratings(notEmptyList(item.ratings()))
                .directors(notEmptyList(item.directors()))
                .actors(notEmptyList(item.actors()))
                .relatedFilms(posterFilmMapper.map(notEmptyList(item.relatedFilms())))
                .build();
    }


    /**
     * Null or empty tags yield null rather than an empty string; otherwise titles are joined in
     * list order, so tags titled A and B give "A, B".
     */
    @Nullable
    private static String joinTags(List<Tag> tags) {
        return (tags == null || tags.isEmpty()
                ? null
                : Stream.of(tags)
                .map(Tag::title)
                .collect(Collectors.joining(", ")));
    }


    /**
     * Episodes are shown in reverse order when the film was updated within the last 14 days.
     */
    private static boolean shouldReverseEpisodes(Film item) {
        // A null film or a null last-update date both mean no reversal.
        if (item != null && item.lastUpdate() != null) {
            Calendar reverseThreshold = Calendar.getInstance();
            reverseThreshold.add(Calendar.DATE, -14);
            // Calendar.compareTo compares instants, so this is true when lastUpdate is at or after
            // the threshold: if today is day 20 the threshold is day 6, a film updated on day 10
            // is reversed and one updated on day 5 is not.
            return reverseThreshold.compareTo(item.lastUpdate()) <= 0;
        }
        return false;
    }
}
