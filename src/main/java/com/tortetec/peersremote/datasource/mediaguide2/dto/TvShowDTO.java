/*
 * Gson-mapped show that a telecast belongs to, listing the channels that carry it. Its id is an
 * Integer, while telecast and channel ids are Long.
 */
package com.tortetec.peersremote.datasource.mediaguide2.dto;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class TvShowDTO {

    public Integer id;

    public String title;

    public String description;

    public Integer ageRestriction;

    public List<ChannelDTO> channels;

    public String URL;
}
