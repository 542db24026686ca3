/*
 * Serializable bundle of what the listing screen needs: a channel given either as an object or
 * just its id, an optional telecast, and whether the live stream is meant. The static factories
 * cover the three ways of building it.
 */
package com.tortetec.peersremote.presentation.screens.tv_affiche;

import com.tortetec.peersremote.entity.media_guide.data.Channel;
import com.tortetec.peersremote.entity.media_guide.data.Telecast;

import java.io.Serializable;

public class TvAfficheParams implements Serializable {

    private Channel channel;
    private Long channelId;
    private Telecast telecast;
    private boolean isLive;

    public TvAfficheParams(Channel channel, Telecast telecast, boolean isLive) {
        this.channel = channel;
        this.telecast = telecast;
        this.isLive = isLive;
    }

    public TvAfficheParams(Long channelId, Telecast telecast, boolean isLive) {
        this.channelId = channelId;
        this.telecast = telecast;
        this.isLive = isLive;
    }

    public Channel channel() {
        return channel;
    }

    public Long channelId() {
        // The explicit id wins, then the channel object's id, then null. For example,
        // telecast(42L, t) yields 42, while live(channel) yields channel.id().
        return channelId != null ? channelId : channel != null ? channel.id() : null;
    }

    public Telecast telecast() {
        return telecast;
    }

    public Long telecastId() {
        return telecast != null ? telecast.id() : null;
    }

    public boolean isLive() {
        return isLive;
    }

    /**
     * A live request carries no telecast, so telecastId() returns null.
     */
    public static TvAfficheParams live(Channel channel) {
        return new TvAfficheParams(channel, null, true);
    }

    public static TvAfficheParams telecast(Channel channel, Telecast telecast) {
        return new TvAfficheParams(channel, telecast, false);
    }

    /**
     * The primitive id is boxed to Long, which selects the id constructor; channel() then returns
     * null.
     */
    public static TvAfficheParams telecast(long channelId, Telecast telecast) {
        return new TvAfficheParams(channelId, telecast, false);
    }
}
