/*
 * Turns a media guide telecast DTO into an immutable Telecast, replacing absent scalar fields with
 * zero or empty defaults. Dates, images, the TV show and the channel are handed to their own
 * mappers. The channel mapper is not injected: it is built in the constructor and given this
 * mapper.
 */
package com.tortetec.peersremote.entity.media_guide.mapper;

import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.datasource.mediaguide2.dto.TelecastDTO;
import com.tortetec.peersremote.entity.common.Mapper;
import com.tortetec.peersremote.entity.media_guide.data.ImmutableTelecast;
import com.tortetec.peersremote.entity.media_guide.data.Telecast;
import com.tortetec.peersremote.entity.media_guide.data.TelecastImage;

import java.util.List;

import javax.inject.Inject;

public class TelecastMapper extends Mapper<TelecastDTO, Telecast> {
    private final DateMapper dateMapper;
    private final TelecastImageMapper imageMapper;
    private final TvShowMapper tvShowMapper;
    private final ChannelMapper channelMapper;

    @Inject
    public TelecastMapper(DateMapper dateMapper, TelecastImageMapper imageMapper, TvShowMapper tvShowMapper) {
        this.dateMapper = dateMapper;
        this.imageMapper = imageMapper;
        this.tvShowMapper = tvShowMapper;
        // Built last, after the injected fields are assigned, and passed this instance instead of
        // being resolved from the scope.
        this.channelMapper = new ChannelMapper(this);
    }

    @Override
    public Telecast map(TelecastDTO item) {
        // Images whose location is null or empty are dropped before mapping, so the result can
        // hold fewer images than the DTO.
        final List<TelecastImage> images = Stream.of(notEmptyList(item.telecastImages))
                .filter(i -> !TextUtils.isEmpty(i.location))
                .map(imageMapper::map)
                .collect(Collectors.toList());

        return ImmutableTelecast.builder()
                .id(notEmpty(item.id, 0L))
                .title(notEmpty(item.title, ""))
                .description(notEmpty(item.description, ""))
                .beginDate(dateMapper.map(item.date))
                .durationMillis(notEmpty(item.duration, 0) * 1000L)
                .images(images)
                .tvShow(tvShowMapper.map(item.tvShow))
                .channel(channelMapper.map(item.channel))
                .ageRestriction(notEmpty(item.ageRestriction, 0))
                .viewsCount(notEmpty(item.viewsCount, 0L))
                .parentId(notEmpty(item.parentId, 0L))
                .build();
    }
}
