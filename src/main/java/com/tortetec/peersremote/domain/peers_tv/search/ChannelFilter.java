/*
 * Keeps only the search items whose channel appears in the channel ids from ChannelLoader,
 * emitting a filtered list each time a list of ids arrives.
 */
package com.tortetec.peersremote.domain.peers_tv.search;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.domain.peers_tv.ChannelLoader;
import com.tortetec.peersremote.domain.peers_tv.data.TvSearchItem;

import java.util.List;

import rx.Observable;

class ChannelFilter {

    private final ChannelLoader channelLoader;

    public ChannelFilter(ChannelLoader channelLoader) {
        this.channelLoader = channelLoader;
    }

    public Observable<List<TvSearchItem>> filter(List<TvSearchItem> items) {
        return channelLoader.allChannelIds().map(allowedChannelIds -> filterContent(items, allowedChannelIds));
    }

    private List<TvSearchItem> filterContent(List<TvSearchItem> items, List<Long> allowedChannelIds) {
        // Channel items match on their own id and telecast items on their channel id, and the
        // original order is kept.
        return Stream.of(items)
                .filter(item -> allowedChannelIds.contains(item.isChannel() ? item.channel().id() : item.telecast().channelId()))
                .collect(Collectors.toList());
    }

}
