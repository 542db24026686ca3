/*
 * Maps a YouTube VideoClip to a Poster with the description as the top label and the converted
 * duration as the bottom label. The picture is the medium image when the app reports a not-high
 * screen density and the high image otherwise, one size above SmallPosterYouTobeMapper's choice.
 */
package com.tortetec.peersremote.presentation.mapper;

import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.entity.common.Mapper;
import com.tortetec.peersremote.entity.youtube.data.VideoClip;
import com.tortetec.peersremote.presentation.data.ImmutablePoster;
import com.tortetec.peersremote.presentation.data.Poster;
import com.tortetec.peersremote.presentation.screens.youtube.utils.YouTubeDurationConverter;

public class PosterYoutubeMapper extends Mapper<VideoClip, Poster> {
    @Override
    public Poster map(VideoClip item) {
        return ImmutablePoster.builder()
                .id(item.id())
                .title(item.title())
                .pictureUrl(PeersApp.instance().isDensityNotHigh() ? item.imageMedium() : item.imageHigh())
                .bottomTextLabel(YouTubeDurationConverter.convert(item.duration()))
                .topTextLabel(item.description())
                .build();
    }
}
