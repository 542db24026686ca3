/*
 * M3U directive kinds, each with its tag prefix and an item-related flag.
 */
package com.tortetec.peersremote.entity.iptv.m3u_data;

public enum M3UDirectiveType {

    HEADER("#EXTM3U", false),

    VERSION("#EXT-INETRA-VERSION", false),

    CHANNEL_INFO("#EXT-INETRA-CHANNEL-INF", true),

    STREAM_INFO("#EXT-INETRA-STREAM-INF", true),

    BASIC_INFO("#EXTINF", true);

    public final String prefix;

    /**
     * True for the three info kinds; false for header and version.
     */
    public final boolean isItemRelated;

    M3UDirectiveType(String prefix, boolean isItemRelated) {
        this.prefix = prefix;
        this.isItemRelated = isItemRelated;
    }
}
