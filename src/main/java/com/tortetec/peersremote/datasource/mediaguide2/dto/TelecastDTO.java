/*
 * Gson-mapped telecast from the media guide, linking its date, channel, show and images. Fields
 * without @SerializedName must match the JSON key exactly, including the upper-case URL.
 */
package com.tortetec.peersremote.datasource.mediaguide2.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class TelecastDTO {

    public Long id;

    public String title;

    public String description;

    public Integer duration;

    @SerializedName("views_count")
    public Long viewsCount;

    @SerializedName("time_offset")
    public Integer timeOffset;

    public Integer ageRestriction;

    public DateTimeDTO date;

    /**
     * Channel and telecast refer to each other's types, so how deep the nesting goes depends only
     * on the JSON received.
     */
    public ChannelDTO channel;

    public TvShowDTO tvShow;

    public List<TelecastImageDTO> telecastImages;

    @SerializedName("parent_id")
    public Long parentId;

    public String URL;
}
