/*
 * Maps a Film to a Poster, as FilmAfficheMapper does for related films. The poster uses the film
 * id as a string, a humanised last-update day as the top label and the year as the bottom label,
 * and sets no logo or progress.
 */
package com.tortetec.peersremote.presentation.mapper;

import com.tortetec.peersremote.entity.common.DateFormatUtil;
import com.tortetec.peersremote.entity.common.Mapper;
import com.tortetec.peersremote.entity.films.data.Film;
import com.tortetec.peersremote.presentation.data.ImmutablePoster;
import com.tortetec.peersremote.presentation.data.Poster;

public class PosterFilmMapper extends Mapper<Film, Poster> {

    @Override
    public Poster map(Film item) {
        String topLabelText = DateFormatUtil.humanizedDay(item.lastUpdate());
        return ImmutablePoster.builder()
                .id(String.valueOf(item.id()))
                .title(notEmpty(item.title(), ""))
                .pictureUrl(item.posterUrl())
                .logoUrl(null)
                .topTextLabel(topLabelText)
                .bottomTextLabel(notEmpty(item.year(), ""))
                .progressProducer(null)
                .build();
    }

}
