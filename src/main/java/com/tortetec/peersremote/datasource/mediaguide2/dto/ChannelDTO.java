/*
 * Gson-mapped channel entry from the media guide. Its currentTelecast nests a TelecastDTO, which
 * can in turn point back to a ChannelDTO.
 */
package com.tortetec.peersremote.datasource.mediaguide2.dto;

@SuppressWarnings("WeakerAccess")
public class ChannelDTO {

    public String alias;
    public String title;
    public Long channelId;
    public String logoURL;
    public TelecastDTO currentTelecast;
    public Integer ageRestriction;
    public Integer hasSchedule;
}
