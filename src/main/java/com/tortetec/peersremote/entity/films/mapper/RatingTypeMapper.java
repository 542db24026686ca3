/*
 * Maps a rating source name to its RatingType, giving null for null input and UNKNOWN for any
 * unrecognised name.
 */
package com.tortetec.peersremote.entity.films.mapper;

import com.tortetec.peersremote.entity.common.Mapper;
import com.tortetec.peersremote.entity.films.data.RatingType;

public class RatingTypeMapper extends Mapper<String, RatingType> {
    @Override
    public RatingType map(String item) {
        if (item == null) {
            return null;
        }
        // Matching is exact and case-sensitive, so "IMDB" maps to UNKNOWN.
        switch (item) {
            case "kinopoisk":
                return RatingType.KINOPOISK;

            case "imdb":
                return RatingType.IMDB;

            case "cn":
                return RatingType.CN;

            default:
                return RatingType.UNKNOWN;
        }
    }
}
