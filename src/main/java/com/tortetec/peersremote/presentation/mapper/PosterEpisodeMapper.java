/*
 * Maps an episode FilmItem to a plain Poster keyed by its magnet string, with its first image as
 * the picture and no logo, labels or progress.
 */
package com.tortetec.peersremote.presentation.mapper;

import com.tortetec.peersremote.entity.common.Mapper;
import com.tortetec.peersremote.entity.films.data.FilmItem;
import com.tortetec.peersremote.presentation.data.ImmutablePoster;
import com.tortetec.peersremote.presentation.data.Poster;

import java.util.List;

public class PosterEpisodeMapper extends Mapper<FilmItem, Poster> {

    @Override
    public Poster map(FilmItem item) {

        String id = item.magnet();
        String title = notEmpty(item.title(), "");

        List<String> urls = item.imageUrls();
        // An empty image list gives a null picture; the list itself must not be null, since
        // isEmpty is called on it.
        String posterUrl = !urls.isEmpty() ? urls.get(0) : null;

        return ImmutablePoster.builder()
                .id(id)
                .title(title)
                .pictureUrl(posterUrl)
                .logoUrl(null)
                .topTextLabel("")
                .bottomTextLabel("")
                .progressProducer(null)
                .build();
    }

}
