/*
 * Maps an image DTO to a TelecastImage, copying its location as the URL and taking profile 0 when
 * the DTO gives none.
 */
package com.tortetec.peersremote.entity.media_guide.mapper;

import com.tortetec.peersremote.datasource.mediaguide2.dto.TelecastImageDTO;
import com.tortetec.peersremote.entity.common.Mapper;
import com.tortetec.peersremote.entity.media_guide.data.TelecastImage;

import javax.inject.Inject;

public class TelecastImageMapper extends Mapper<TelecastImageDTO, TelecastImage> {

    @Inject
    public TelecastImageMapper() {
    }

    @Override
    public TelecastImage map(TelecastImageDTO item) {
        // item must be non-null here.
        return new TelecastImage(item.location, notEmpty(item.profile, 0));
    }
}
