/*
 * Converts a SourceReplyDTO into an immutable Source, mapping the nested rips through a RipMapper.
 */
package com.tortetec.peersremote.entity.media_locator.mapper;

import com.tortetec.peersremote.datasource.medialocator1.dto.SourceReplyDTO;
import com.tortetec.peersremote.entity.common.Mapper;
import com.tortetec.peersremote.entity.media_locator.data.ImmutableSource;
import com.tortetec.peersremote.entity.media_locator.data.Source;

public class SourceMapper extends Mapper<SourceReplyDTO, Source> {
    private RipMapper ripMapper = new RipMapper();

    @Override
    public Source map(SourceReplyDTO item) {
        // catalogueId is set on every call, so build() never fails its required-attribute check;
        // rips() clears before adding, and a null mapped element throws NullPointerException.
        return ImmutableSource.builder()
                .catalogueId(notEmpty(item.id, 0L))
                .rips(ripMapper.map(notEmptyList(item.rips)))
                .build();
    }

}
