/*
 * Converts a series DTO into an immutable FilmItem that FilmMapper uses as one of a film's
 * episodes. Title and picture quality go through notEmpty with an empty-string default, while
 * magnet, poster URL and length are passed through as they are.
 */
package com.tortetec.peersremote.entity.films.mapper;

import com.tortetec.peersremote.datasource.films2.dto.SerieDTO;
import com.tortetec.peersremote.entity.common.Mapper;
import com.tortetec.peersremote.entity.films.data.FilmItem;
import com.tortetec.peersremote.entity.films.data.ImmutableFilmItem;

public class FilmItemMapper extends Mapper<SerieDTO, FilmItem> {

    @Override
    public FilmItem map(SerieDTO serieDTO) {
        return ImmutableFilmItem.builder()
                .title(notEmpty(serieDTO.title, ""))
                .magnet(serieDTO.magnet)
                .afficheUrl(serieDTO.url)
                .lengthSec(serieDTO.length)
                .pictureQuality(notEmpty(serieDTO.pictureQuality, ""))
                .imageUrls(notEmptyList(serieDTO.images))
                .build();
    }
}
