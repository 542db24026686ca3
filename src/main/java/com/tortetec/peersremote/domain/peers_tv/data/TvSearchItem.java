/*
 * Wraps one search hit that is either a channel or a telecast: each constructor sets one field and
 * leaves the other null, and isChannel and isTelecast report which one is set.
 */
package com.tortetec.peersremote.domain.peers_tv.data;

import com.tortetec.peersremote.entity.media_guide.data.Channel;
import com.tortetec.peersremote.entity.media_guide.data.Telecast;

public class TvSearchItem {

    private final Channel channel;
    private final Telecast telecast;

    public TvSearchItem(Channel channel) {
        this.channel = channel;
        telecast = null;
    }

    public TvSearchItem(Telecast telecast) {
        channel = null;
        this.telecast = telecast;
    }

    public boolean isChannel() {
        return channel != null;
    }

    public boolean isTelecast() {
        return telecast != null;
    }

    public Channel channel() {
        return channel;
    }

    public Telecast telecast() {
        return telecast;
    }

    /**
     * Gives the channel's id for a channel item, otherwise the telecast's id, and null when the
     * wrapped value was null.
     */
    public Long id() {
        return isChannel() && channel != null ? Long.valueOf(channel.id())
                : isTelecast() && telecast != null ? Long.valueOf(telecast.id()) : null;
    }

}
