/*
 * Turns a rating DTO into an immutable Rating, converting the type string through
 * RatingTypeMapper. It returns null for a missing DTO or rank so that callers can drop the entry.
 */
package com.tortetec.peersremote.entity.films.mapper;

import com.tortetec.peersremote.datasource.films2.dto.RatingDTO;
import com.tortetec.peersremote.entity.common.Mapper;
import com.tortetec.peersremote.entity.films.data.ImmutableRating;
import com.tortetec.peersremote.entity.films.data.Rating;
import com.tortetec.peersremote.entity.films.data.RatingType;

public class RatingMapper extends Mapper<RatingDTO, Rating> {

    private RatingTypeMapper typeMapper = new RatingTypeMapper();

    @Override
    public Rating map(RatingDTO ratingDTO) {
        if (ratingDTO == null || ratingDTO.rank == null) {
            return null;
        }
        return ImmutableRating.builder()
                .type(notEmpty(typeMapper.map(ratingDTO.type), RatingType.UNKNOWN))
                .title(notEmpty(ratingDTO.title, ""))
                .value(ratingDTO.rank.floatValue())
                .maxValue(ratingDTO.max)
                .build();
    }
}
