/*
 * Turns catalogue search hits into TV search items. It splits their ids by media type and fetches
 * channels and telecasts from the media guide repository in parallel on the io scheduler. It then
 * rebuilds the list in the hits' original order. Telecasts that come without a channel get one
 * from a second channel lookup before they are keyed by id. A hit whose id matches neither result
 * is dropped.
 */
package com.tortetec.peersremote.domain.peers_tv.search;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.domain.peers_tv.data.TvSearchItem;
import com.tortetec.peersremote.entity.catalogue.data.CatalogueItem;
import com.tortetec.peersremote.entity.catalogue.data.MediaGuideType;
import com.tortetec.peersremote.entity.media_guide.MediaGuideRepository;
import com.tortetec.peersremote.entity.media_guide.data.Channel;
import com.tortetec.peersremote.entity.media_guide.data.ImmutableTelecast;
import com.tortetec.peersremote.entity.media_guide.data.Telecast;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class ContentLoader {

    private final MediaGuideRepository mediaGuideRepo;

    public ContentLoader(MediaGuideRepository mediaGuideRepo) {
        this.mediaGuideRepo = mediaGuideRepo;
    }

    public Observable<List<TvSearchItem>> load(List<CatalogueItem> catalogueItems) {
        List<Long> channelIds = findIds(catalogueItems, MediaGuideType.CHANNEL);
        List<Long> telecastIds = findIds(catalogueItems, MediaGuideType.TELECAST);

        // zip pairs the first channel map with the first telecast map, so both sides must emit for
        // any list to come out; this is why an empty id list yields an immediate empty map instead
        // of a repository call.
        return Observable.zip(
                loadChannels(channelIds).subscribeOn(Schedulers.io()),
                loadTelecasts(telecastIds).subscribeOn(Schedulers.io()),
                (channels, telecasts) -> convert(catalogueItems, channels, telecasts));
    }

    private List<Long> findIds(List<CatalogueItem> items, MediaGuideType type) {
        return Stream.of(items)
                .filter(it -> it.mediaType() == type)
                .map(CatalogueItem::id)
                .collect(Collectors.toList());
    }

    private Observable<Map<Long, Channel>> loadChannels(List<Long> ids) {
        // With no ids the repository is skipped and an empty map is emitted, so the zip in load
        // still fires.
        if (ids == null || ids.isEmpty()) {
            return Observable.just(Collections.emptyMap());
        }

        return mediaGuideRepo.channels(ids)
                .map(channels -> toMap(channels, Channel::id));
    }

    private Observable<Map<Long, Telecast>> loadTelecasts(List<Long> ids) {
        if (ids == null || ids.isEmpty()) {
            return Observable.just(Collections.emptyMap());
        }

        // Channel filling runs before keying, so the map values are the updated telecast copies.
        return mediaGuideRepo.telecastInfo(ids)
                .flatMap(this::loadTelecastChannels)
                .map(telecasts -> toMap(telecasts, Telecast::id));
    }

    // Fills in the channel of every telecast that comes without one.
    final Observable<List<Telecast>> loadTelecastChannels(List<Telecast> telecasts) {
        if (telecasts == null || telecasts.isEmpty()) {
            return Observable.just(Collections.emptyList());
        }

        // Only telecasts lacking a channel contribute ids; several telecasts on one channel add
        // that id more than once.
        List<Long> channelIds = Stream.of(telecasts)
                .filter((t) -> t.channel() == null)
                .map(Telecast::channelId)
                .collect(Collectors.toList());

        // Every telecast already has a channel, so the list is passed through without a second
        // repository call.
        if (channelIds.isEmpty()) {
            return Observable.just(telecasts);
        }

        return mediaGuideRepo.channels(channelIds)
                .map(channels -> toMap(channels, Channel::id))
                .map((channelsMap) -> updateTelecasts(telecasts, channelsMap));
    }

    /**
     * Keys each item by the id the extractor returns, with the item itself as the value.
     */
    private static <T> Map<Long, T> toMap(List<T> items, Func1<T, Long> idExtractor) {
        return Stream.of(items)
                .collect(Collectors.toMap(idExtractor::call, it -> it));
    }

    private static List<TvSearchItem> convert(List<CatalogueItem> order,
                                              Map<Long, Channel> channels,
                                              Map<Long, Telecast> telecasts) {
        return Stream.of(order)
                .map(CatalogueItem::id)
                .map(id -> {
                    // Null marks an id found in neither map and is filtered out below.
                    TvSearchItem item = null;

                    // Channels are checked first, so an id such as 5 present in both maps becomes
                    // a channel item.
                    if (channels.containsKey(id)) {
                        Channel channel = channels.get(id);
                        item = new TvSearchItem(channel);
                    } else if (telecasts.containsKey(id)) {
                        Telecast telecast = telecasts.get(id);
                        item = new TvSearchItem(telecast);
                    }

                    return item;
                })
                .filter(it -> it != null)
                .collect(Collectors.toList());
    }

    private static List<Telecast> updateTelecasts(List<Telecast> telecasts, Map<Long, Channel> channels) {
        return Stream.of(telecasts)
                .map((telecast) -> {
                    long channelId = telecast.channelId();
                    // Replacement goes by channelId alone, so a telecast that already had a
                    // channel is also replaced when its channelId was fetched for another
                    // telecast; telecasts with no match are returned unchanged, keeping the list
                    // order.
                    if (channels.containsKey(channelId)) {
                        Channel channel = channels.get(channelId);
                        telecast = ImmutableTelecast.copyOf(telecast).withChannel(channel);
                    }
                    return telecast;
                })
                .collect(Collectors.toList());
    }
}
