/*
 * Works out, per telecast, whether an archive rip exists. It drops telecasts that have not begun,
 * reads the first playlist snapshot, and groups the remaining ids under each playlist's
 * contractor. It then asks the media locator once per contractor and folds the returned sources
 * into a map that starts all false. An id flips to true when a source for it has rips, a failed
 * contractor request is skipped, and any other failure yields the all-false map.
 */
package com.tortetec.peersremote.domain.peers_tv;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.entity.common.DateUtil;
import com.tortetec.peersremote.entity.iptv.IPTVRepository;
import com.tortetec.peersremote.entity.iptv.data.ChannelSource;
import com.tortetec.peersremote.entity.iptv.data.Playlist;
import com.tortetec.peersremote.entity.media_guide.data.Telecast;
import com.tortetec.peersremote.entity.media_locator.MediaLocatorRepository;
import com.tortetec.peersremote.entity.media_locator.data.Source;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * Whether telecasts can be watched from the archive: the contractor of the IPTV playlist that
 * holds the telecast's channel must have at least one rip of it. A telecast that has not begun
 * yet is not available. Every call emits exactly once (all false when anything fails).
 */
public class TelecastAvailability {

    private final IPTVRepository iptvRepo;
    private final MediaLocatorRepository mediaLocatorRepo;

    @Inject
    public TelecastAvailability(IPTVRepository iptvRepo, MediaLocatorRepository mediaLocatorRepo) {
        this.iptvRepo = iptvRepo;
        this.mediaLocatorRepo = mediaLocatorRepo;
    }

    /**
     * Uses the list version and reads this telecast's entry; Boolean.TRUE.equals turns a missing
     * entry into false rather than a null result.
     */
    public Observable<Boolean> isAvailable(Telecast telecast) {
        return isAvailable(Collections.singletonList(telecast))
                .map(availability -> Boolean.TRUE.equals(availability.get(telecast.id())));
    }

    /**
     * @return telecast id → availability, with an entry for every telecast given.
     */
    public Observable<Map<Long, Boolean>> isAvailable(List<Telecast> telecasts) {
        // now is read once, so every telecast is compared with the same instant; a telecast with
        // no begin date counts as begun.
        final long now = DateUtil.currentMillis();
        final List<Telecast> begun = Stream.of(telecasts)
                .filter(t -> t.beginDate() == null || DateUtil.toMillis(t.beginDate()) <= now)
                .collect(Collectors.toList());

        // take(1) completes after the first playlists arrive, which collect needs before it can
        // emit its single map.
        return iptvRepo.playlists()
                .take(1)
                .flatMap(playlists -> Observable.from(requestsByContractor(playlists, begun).entrySet()))
                .flatMap(request -> mediaLocatorRepo.getSources(request.getKey(), request.getValue())
                        .onErrorResumeNext(err -> Observable.empty()))
                .collect(() -> allFalse(telecasts), TelecastAvailability::markRips)
                .onErrorReturn(err -> allFalse(telecasts));
    }

    /**
     * Telecast ids to ask of each contractor: the contractors whose playlists carry the
     * telecast's channel.
     */
    static Map<Integer, List<Long>> requestsByContractor(List<Playlist> playlists, List<Telecast> telecasts) {
        // A LinkedHashMap keeps contractors in the order their first playlist appears, so requests
        // are made in playlist order.
        final Map<Integer, List<Long>> requests = new LinkedHashMap<>();
        for (Playlist playlist : playlists) {
            final List<Long> channelIds = Stream.of(playlist.sources())
                    .map(ChannelSource::channelId)
                    .collect(Collectors.toList());
            for (Telecast telecast : telecasts) {
                if (channelIds.contains(telecast.channelId())) {
                    // Playlists of one contractor share one id list, and the contains check below
                    // keeps an id from being asked twice. Example: playlists A and B of contractor
                    // 7 both carry channel 5, so telecast 42 on channel 5 gives {7: [42]}.
                    List<Long> ids = requests.get(playlist.contractor());
                    if (ids == null) {
                        ids = new ArrayList<>();
                        requests.put(playlist.contractor(), ids);
                    }
                    if (!ids.contains(telecast.id())) {
                        ids.add(telecast.id());
                    }
                }
            }
        }
        return requests;
    }

    /**
     * Built from every telecast given, not only the begun ones, so telecasts filtered out as not
     * yet begun still get an entry, set to false.
     */
    private static Map<Long, Boolean> allFalse(List<Telecast> telecasts) {
        final Map<Long, Boolean> availability = new HashMap<>();
        for (Telecast telecast : telecasts) {
            availability.put(telecast.id(), false);
        }
        return availability;
    }

    private static void markRips(Map<Long, Boolean> availability, List<Source> sources) {
        for (Source source : sources) {
            // Ids the caller did not pass are ignored, so a source cannot add an entry. A source
            // with no rips leaves its entry as it was, and once an entry is true, later sources
            // cannot set it back to false.
            if (availability.containsKey(source.catalogueId()) && !source.rips().isEmpty()) {
                availability.put(source.catalogueId(), true);
            }
        }
    }
}
