/*
 * Converts a media guide TV show DTO into the TvShow value attached to a telecast.
 */
package com.tortetec.peersremote.entity.media_guide.mapper;

import com.tortetec.peersremote.datasource.mediaguide2.dto.TvShowDTO;
import com.tortetec.peersremote.entity.common.Mapper;
import com.tortetec.peersremote.entity.media_guide.data.TvShow;

import javax.inject.Inject;

public class TvShowMapper extends Mapper<TvShowDTO, TvShow> {

    @Inject
    public TvShowMapper() {
    }

    /**
     * A telecast outside any TV show has none: null stays null.
     */
    @Override
    public TvShow map(TvShowDTO item) {
        if (item == null) {
            return null;
        }
        // A missing id or age restriction becomes 0 and a missing title or description becomes
        // empty text, so a DTO with only id 5 maps to TvShow(5, "", "", 0).
        return new TvShow(
                notEmpty(item.id, 0),
                notEmpty(item.title, ""),
                notEmpty(item.description, ""),
                notEmpty(item.ageRestriction, 0));
    }
}
