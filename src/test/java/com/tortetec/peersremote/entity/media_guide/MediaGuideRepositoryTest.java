/*
 * Checks the media guide repository, taken from the app scope, against ServiceServer. The first
 * test feeds it the channel ids of the first IPTV playlist, so the two repositories must agree on
 * ids. The second test asks for one channel's schedule on a single day and cross-checks one
 * telecast by its id.
 */
package com.tortetec.peersremote.entity.media_guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.annimon.stream.Stream;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.entity.common.DateUtil;
import com.tortetec.peersremote.entity.iptv.IPTVRepository;
import com.tortetec.peersremote.entity.iptv.data.ChannelSource;
import com.tortetec.peersremote.entity.media_guide.data.Channel;
import com.tortetec.peersremote.entity.media_guide.data.Telecast;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServiceServer;

/**
 * Channels of the IPTV playlist and their schedules, read through the registry from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaGuideRepositoryTest {

    private MediaGuideRepository repo;

    @Before
    public void setUp() throws Exception {
        ServiceServer.ensureRunning();
        repo = PeersApp.scope().getInstance(MediaGuideRepository.class);
    }

    @Test
    public void playlistChannelsComeWithTheTelecastRunningNow() {
        // Channel ids are taken from the first playlist's sources, in playlist order.
        List<Long> ids = Stream.of(PeersApp.scope().getInstance(IPTVRepository.class).playlists()
                .toBlocking().first().get(0).sources()).map(ChannelSource::channelId).toList();

        // Taken before the request, so a telecast that ends while the call is running still counts
        // as current.
        long asked = DateUtil.currentMillis();
        List<Channel> channels = repo.channels(ids).toBlocking().single();

        // Channels come back in the same order as the ids asked for.
        assertEquals(ids, Stream.of(channels).map(Channel::id).toList());
        Telecast now = channels.get(1).currentTelecast();
        long begin = DateUtil.toMillis(now.beginDate());
        // The current telecast must have begun by now and must end after the moment of asking; one
        // that begins at 10:00 and lasts 90 minutes passes for any request made between 10:00 and
        // 11:30.
        assertTrue(begin <= DateUtil.currentMillis() && asked < begin + now.durationMillis());
        assertEquals(channels.get(1).id(), now.channel().id());
    }

    @Test
    public void scheduleIsTheAskedDaysProgram() {
        // Tomorrow in the default time zone, at the present time of day; only the day is used
        // below.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);

        // Asks for channel 2, for one day only.
        List<Telecast> schedule = repo.schedule(2, Collections.singletonList(tomorrow)).toBlocking().single();

        Calendar first = schedule.get(0).beginDate();
        // The day's first telecast starts at hour 0 of the day asked for.
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), first.get(Calendar.DAY_OF_YEAR));
        assertEquals(0, first.get(Calendar.HOUR_OF_DAY));
        // Needs at least four telecasts: the title that the info lookup returns for the fourth
        // one's id must match its title in the schedule.
        assertEquals(repo.telecastInfo(Collections.singletonList(schedule.get(3).id())).toBlocking().single()
                .get(0).title(), schedule.get(3).title());
    }
}
