/*
 * Top-level reply of MediaGuideApiV2.channels, holding the channel list; the list stays null if
 * the JSON lacks it.
 */
package com.tortetec.peersremote.datasource.mediaguide2.dto;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class ChannelsResponse {

    public List<ChannelDTO> channels;
}
