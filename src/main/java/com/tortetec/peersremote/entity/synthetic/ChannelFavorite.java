/*
 * Immutable value pairing a TV channel with whether it is marked as a favorite.
 */
package com.tortetec.peersremote.entity.synthetic;

import com.tortetec.peersremote.entity.media_guide.data.Channel;

import org.immutables.value.Value;

@Value.Immutable
public interface ChannelFavorite {
    Channel channel();
    boolean isFavorite();
}
