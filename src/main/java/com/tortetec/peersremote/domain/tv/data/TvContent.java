/*
 * Holds a channel and a telecast; MergedContent reads these fields directly and guards only
 * against this object being null.
 */
package com.tortetec.peersremote.domain.tv.data;

import com.tortetec.peersremote.entity.media_guide.data.Channel;
import com.tortetec.peersremote.entity.media_guide.data.Telecast;

public class TvContent {
    public final Channel channel;
    public final Telecast telecast;

    public TvContent(Channel channel, Telecast telecast) {
        this.channel = channel;
        this.telecast = telecast;
    }
}
