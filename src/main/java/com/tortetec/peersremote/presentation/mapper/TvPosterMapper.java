/*
 * Reduces a Telecast to the fields a TvPoster carries: id, title, start date and default image
 * URL.
 */
package com.tortetec.peersremote.presentation.mapper;

import com.tortetec.peersremote.entity.common.Mapper;
import com.tortetec.peersremote.entity.media_guide.data.Telecast;
import com.tortetec.peersremote.presentation.data.ImmutableTvPoster;
import com.tortetec.peersremote.presentation.data.TvPoster;

/**
 * Maps {@link Telecast} to {@link TvPoster}
 */
public class TvPosterMapper extends Mapper<Telecast, TvPoster> {
    @Override
    public TvPoster map(Telecast item) {
        return ImmutableTvPoster.builder()
                .id(String.valueOf(item.id()))
                .title(item.title())
                .beginDate(item.beginDate())
                .pictureUrl(item.defaultImageUrl())
                .build();
    }
}
