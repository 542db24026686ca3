/*
 * Maps a media guide channel DTO to an immutable Channel, handing the embedded current telecast to
 * the injected TelecastMapper, so the two mappers have to be wired together.
 */
package com.tortetec.peersremote.entity.media_guide.mapper;

import com.tortetec.peersremote.datasource.mediaguide2.dto.ChannelDTO;
import com.tortetec.peersremote.entity.common.Mapper;
import com.tortetec.peersremote.entity.media_guide.data.Channel;
import com.tortetec.peersremote.entity.media_guide.data.ImmutableChannel;

import javax.inject.Inject;

public class ChannelMapper extends Mapper<ChannelDTO, Channel> {
    private final TelecastMapper telecastMapper;

    @Inject
    public ChannelMapper(TelecastMapper telecastMapper) {
        this.telecastMapper = telecastMapper;
    }

    /**
     * A null channel (a telecast without one) stays null.
     */
    @Override
    public Channel map(ChannelDTO item) {
        if (item == null) {
            return null;
        }
        // Missing id, title, age restriction and schedule flag fall back to 0, empty text or
        // false; the numeric flag becomes true for any nonzero value, so 1 gives true and null or
        // 0 gives false.
        return ImmutableChannel.builder()
                .id(notEmpty(item.channelId, 0L))
                .title(notEmpty(item.title, ""))
                .logoUrl(item.logoURL)
                .alias(item.alias)
                .ageRestriction(notEmpty(item.ageRestriction, 0))
                .hasSchedule(notEmpty(item.hasSchedule, 0) != 0)
                .currentTelecast(item.currentTelecast != null ? telecastMapper.map(item.currentTelecast) : null)
                .build();
    }
}
