/*
 * Immutables value: a channel id plus a nullable source string.
 */
package com.tortetec.peersremote.entity.iptv.data;

import android.support.annotation.Nullable;

import org.immutables.value.Value;

@Value.Immutable
public interface ChannelSource {

    long channelId();

    @Nullable
    String source();
}
