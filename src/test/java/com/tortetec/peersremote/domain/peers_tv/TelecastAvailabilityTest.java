package com.tortetec.peersremote.domain.peers_tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.android.NetworkState;
import com.tortetec.peersremote.entity.auth.data.Token;
import com.tortetec.peersremote.entity.common.ServiceFilter;
import com.tortetec.peersremote.entity.iptv.IPTVRepository;
import com.tortetec.peersremote.entity.iptv.data.ImmutableChannelSource;
import com.tortetec.peersremote.entity.iptv.data.ImmutablePlaylist;
import com.tortetec.peersremote.entity.iptv.data.Playlist;
import com.tortetec.peersremote.entity.media_guide.data.Telecast;
import com.tortetec.peersremote.entity.media_locator.MediaLocatorRepository;
import com.tortetec.peersremote.entity.registry.ApiBuilders;
import com.tortetec.peersremote.entity.registry.data.ApiType;
import com.tortetec.peersremote.entity.registry.data.Service;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import stubs.server.ServiceServer;

/**
 * Archive availability through the IPTV playlist's contractor and the media locator of the
 * stand-in (channels 1 keeps an archive, channel 4 does not).
 */
@RunWith(RobolectricTestRunner.class)
public class TelecastAvailabilityTest {

    private ScheduleLoader scheduleLoader;
    private TelecastAvailability availability;

    @Before
    public void setUp() throws Exception {
        ServiceServer.ensureRunning();
        scheduleLoader = PeersApp.scope().getInstance(ScheduleLoader.class);
        availability = PeersApp.scope().getInstance(TelecastAvailability.class);
    }

    /**
     * Loads one day of a channel's schedule and its availability map. It asserts that the schedule
     * is not empty and that every telecast got an answer. The 20 second timeout makes a stalled
     * request fail the test instead of blocking it.
     */
    private Map<Long, Boolean> availabilityOf(long channelId, int todayOffset) {
        List<Telecast> schedule = scheduleLoader.schedule(channelId, todayOffset).toBlocking().single();
        assertFalse(schedule.isEmpty());
        Map<Long, Boolean> result = availability.isAvailable(schedule)
                .timeout(20, TimeUnit.SECONDS).toBlocking().single();
        assertEquals(schedule.size(), result.size());
        return result;
    }

    @Test
    public void pastTelecastsOnlyWhereTheChannelKeepsAnArchiveAndNoFutureOnes() {
        // Yesterday on channel 1 is available throughout, nothing on channel 4 is available, and
        // nothing tomorrow on channel 1 is available.
        assertFalse(availabilityOf(1, -1).containsValue(false));
        assertFalse(availabilityOf(4, -1).containsValue(true));
        assertFalse(availabilityOf(1, 1).containsValue(true));

        // The single-telecast overload answers one Boolean, here for the first of yesterday's
        // telecasts on channel 1.
        Telecast past = scheduleLoader.schedule(1, -1).toBlocking().single().get(0);
        assertTrue(availability.isAvailable(past).toBlocking().single());
    }

    @Test
    public void answersOnceWhenNoMediaLocatorServesThePlaylistsContractor() {
        // The playlist names contractor 2 and carries channel 1; the source value plays no part in
        // the assertions.
        Playlist otherContractor = ImmutablePlaylist.builder().contractor(2)
                .addSources(ImmutableChannelSource.builder().channelId(1).source("x").build())
                .build();
        // The anonymous subclass overrides only playlists(), so it hands back just that playlist
        // while keeping the app's service filter, API builders and network state.
        IPTVRepository iptv = new IPTVRepository(
                PeersApp.scope().getInstance(ServiceFilter.class),
                PeersApp.scope().getInstance(ApiBuilders.class),
                null, null,
                PeersApp.scope().getInstance(NetworkState.class)) {
            @Override
            public Observable<List<Playlist>> playlists() {
                return Observable.just(Collections.singletonList(otherContractor));
            }
        };
        TelecastAvailability other = new TelecastAvailability(iptv,
                PeersApp.scope().getInstance(MediaLocatorRepository.class));
        List<Telecast> schedule = scheduleLoader.schedule(1, -1).toBlocking().single();

        // toList gathers every emitted map and get(0) takes the first one. Even without a media
        // locator for contractor 2, that map covers each telecast and marks none as available.
        Map<Long, Boolean> result = other.isAvailable(schedule).timeout(20, TimeUnit.SECONDS)
                .toList().toBlocking().single().get(0);

        assertEquals(schedule.size(), result.size());
        assertFalse(result.containsValue(true));
    }

    @Test
    public void noIptvServiceGivesAnEmptyChannelList() {
        // Whatever type, versions or token flag is asked for, this filter returns an empty list,
        // so no IPTV service is found.
        ServiceFilter none = new ServiceFilter(null, null) {
            @Override
            public Observable<List<Pair<Service, Token>>> filter(ApiType type, List<Integer> versions, boolean withTokens) {
                return Observable.just(Collections.emptyList());
            }
        };
        IPTVRepository iptv = new IPTVRepository(none, null, null, null,
                PeersApp.scope().getInstance(NetworkState.class));

        // ChannelLoader then emits a single empty list within five seconds; an error or a missing
        // item would make single() fail.
        assertEquals(Collections.emptyList(), new ChannelLoader(iptv, null).allChannelIds()
                .timeout(5, TimeUnit.SECONDS).toBlocking().single());
    }
}
