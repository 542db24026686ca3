/*
 * Immutable value: a contractor number plus channel sources, null elements rejected when added.
 */
package com.tortetec.peersremote.entity.iptv.data;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public interface Playlist {

    int contractor();

    List<ChannelSource> sources();

}
