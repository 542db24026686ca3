/*
 * Checks ChannelFilter against a ChannelLoader subclass whose allChannelIds returns channels 1 and
 * 2. A channel item is kept by its own id and a telecast item by its channel's id, and the kept
 * items stay in their input order.
 */
package com.tortetec.peersremote.domain.peers_tv.search;

import static org.junit.Assert.assertEquals;

import com.tortetec.peersremote.domain.peers_tv.ChannelLoader;
import com.tortetec.peersremote.domain.peers_tv.data.TvSearchItem;
import com.tortetec.peersremote.entity.media_guide.data.Channel;
import com.tortetec.peersremote.entity.media_guide.data.ImmutableChannel;
import com.tortetec.peersremote.entity.media_guide.data.ImmutableTelecast;
import com.tortetec.peersremote.entity.media_guide.data.Telecast;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import rx.Observable;

public class ChannelFilterTest {

    /**
     * Only the id decides the filter's answer; the title is derived from it and the other fields
     * are fixed.
     */
    private static Channel channel(long id) {
        return ImmutableChannel.builder().id(id).title("c" + id).ageRestriction(0).hasSchedule(true).build();
    }

    /**
     * The channel may be null, which models a telecast tied to no channel.
     */
    private static Telecast telecast(long id, Channel channel) {
        return ImmutableTelecast.builder().id(id).title("t" + id).description("").durationMillis(0)
                .channel(channel).ageRestriction(0).viewsCount(0).parentId(2).build();
    }

    @Test
    public void keepsChannelsAndTelecastsOfThePlaylistChannelsOnly() {
        // Overriding allChannelIds fixes the allowed ids without any repository behind them.
        ChannelLoader playlists = new ChannelLoader(null, null) {
            @Override
            public Observable<List<Long>> allChannelIds() {
                return Observable.just(Arrays.asList(1L, 2L));
            }
        };
        // Channel 3, the telecast on channel 3 and the telecast with no channel are all dropped.
        // That leaves channel 1, then telecast 10 on channel 2.
        List<TvSearchItem> items = Arrays.asList(
                new TvSearchItem(channel(1)),
                new TvSearchItem(channel(3)),
                new TvSearchItem(telecast(10, channel(2))),
                new TvSearchItem(telecast(11, channel(3))),
                new TvSearchItem(telecast(12, null)));

        List<TvSearchItem> allowed = new ChannelFilter(playlists).filter(items).toBlocking().single();

        assertEquals(2, allowed.size());
        assertEquals(Long.valueOf(1), allowed.get(0).id());
        assertEquals(Long.valueOf(10), allowed.get(1).id());
    }
}
