/*
 * Maps a RipDTO to a Rip, ignoring the DTO's contents, so every call returns a new empty Rip.
 */
package com.tortetec.peersremote.entity.media_locator.mapper;

import com.tortetec.peersremote.datasource.medialocator1.dto.RipDTO;
import com.tortetec.peersremote.entity.common.Mapper;
import com.tortetec.peersremote.entity.media_locator.data.Rip;

public class RipMapper extends Mapper<RipDTO, Rip> {

    @Override
    public Rip map(RipDTO item) {
        return new Rip();
    }
}
