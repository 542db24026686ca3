/*
 * Builds an immutable Film from a FilmDTO. Tags, episodes, ratings and the update date are handed
 * to the helper mappers held in fields, and related and see-also entries are mapped with this same
 * mapper. The id comes from the DTO, or from the trailing number of its URL when the DTO has no
 * positive id.
 */
package com.tortetec.peersremote.entity.films.mapper;

import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.tortetec.peersremote.datasource.films2.dto.FilmDTO;
import com.tortetec.peersremote.entity.common.Mapper;
import com.tortetec.peersremote.entity.films.data.Film;
import com.tortetec.peersremote.entity.films.data.ImmutableFilm;
import com.tortetec.peersremote.entity.films.data.Tag;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FilmMapper extends Mapper<FilmDTO, Film> {

    private TagMapper tagMapper = new TagMapper();
    private FilmItemMapper filmItemMapper = new FilmItemMapper();
    private RatingMapper ratingMapper = new RatingMapper();
    private DateMapper dateMapper = new DateMapper();

    /**
     * Compiled lazily in filmId for the first DTO without a positive id, then reused for later
     * calls.
     */
    private Pattern idExtractPattern = null;

    @Override
    public Film map(FilmDTO filmDTO) {
        List<Tag> tags = tagMapper.map(notEmptyList(filmDTO.tags));
        // A film counts as a serial when any tag name equals exactly "serial".
        boolean isSerial = Stream.of(tags)
                .anyMatch(tag -> TextUtils.equals(tag.name(), "serial"));

        return ImmutableFilm.builder()
                .id(filmId(filmDTO))
                .afficheUrl(notEmpty(filmDTO.url, ""))
                .title(notEmpty(filmDTO.title, ""))
                .year(filmDTO.year > 1900 ? String.valueOf(filmDTO.year) : "")
                .posterUrl(filmDTO.poster)
                .description(notEmpty(filmDTO.description, "").replace("\n", "<br/>"))
                .isSerial(isSerial)
                .lastUpdate(dateMapper.map(filmDTO.updated))
                .lastUpdateString(filmDTO.updated)
                .imageUrls(notEmptyList(filmDTO.images))
                .tags(tags)
                .directors(tagMapper.map(notEmptyList(filmDTO.directors)))
                .actors(tagMapper.map(notEmptyList(filmDTO.actors)))
                .episodes(filmItemMapper.map(notEmptyList(filmDTO.series)))
                .ratings(removeNulls(ratingMapper.map(notEmptyList(filmDTO.ratings))))
                .addAllRelatedFilms(map(notEmptyList(filmDTO.relatedFilms)))
                .addAllRelatedFilms(map(notEmptyList(filmDTO.seeAlso)))
                .build();
    }

    private long filmId(FilmDTO filmDTO) {
        // Example: a DTO with id 0 and URL ".../film/4521/" yields 4521, and a URL without
        // trailing digits yields -1. A digit run beyond the long range makes parseLong throw
        // NumberFormatException.
        if (filmDTO.id > 0) {
            return filmDTO.id;
        }

        long result = -1;

        if (idExtractPattern == null) {
            idExtractPattern = Pattern.compile("/([0-9]+)/?$");
        }

        Matcher matcher = idExtractPattern.matcher(notEmpty(filmDTO.url, ""));
        if (matcher.find()) {
            result = Long.parseLong(matcher.group(1));
        }

        return result;
    }

}
