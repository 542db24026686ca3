/*
 * One reply from the sources call. The JSON key catalogue_item_id is mapped to id, and rips holds
 * RipDTO entries that carry no fields.
 */
package com.tortetec.peersremote.datasource.medialocator1.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class SourceReplyDTO {

    @SerializedName("catalogue_item_id")
    public Long id;

    public List<RipDTO> rips;
}
