package com.tortetec.peersremote.domain.peers_tv;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.entity.iptv.IPTVRepository;
import com.tortetec.peersremote.entity.iptv.data.ChannelSource;
import com.tortetec.peersremote.entity.iptv.data.Playlist;
import com.tortetec.peersremote.entity.media_guide.MediaGuideRepository;
import com.tortetec.peersremote.entity.media_guide.data.Channel;

import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;

import rx.Observable;

/**
 * Channels the user can watch: the ones listed in the IPTV playlists, described by the media
 * guide.
 */
public class ChannelLoader {

    private final IPTVRepository iptvRepo;
    private final MediaGuideRepository mediaGuideRepo;

    @Inject
    public ChannelLoader(IPTVRepository iptvRepo, MediaGuideRepository mediaGuideRepo) {
        this.iptvRepo = iptvRepo;
        this.mediaGuideRepo = mediaGuideRepo;
    }

    /**
     * @return the distinct channel ids of all IPTV playlists, in playlist order.
     */
    public Observable<List<Long>> allChannelIds() {
        return iptvRepo.playlists().map(ChannelLoader::channelIds);
    }

    /**
     * @return the media guide channels with these ids; an empty list asks nothing.
     */
    public Observable<List<Channel>> channels(List<Long> ids) {
        return ids.isEmpty()
                ? Observable.just(Collections.<Channel>emptyList())
                : mediaGuideRepo.channels(ids);
    }

    /**
     * Fails with NoSuchElementException when the media guide does not know the channel.
     */
    public Observable<Channel> channel(long id) {
        return mediaGuideRepo.channels(Collections.singletonList(id))
                .flatMap(channels -> channels == null || channels.isEmpty()
                        ? Observable.<Channel>error(new NoSuchElementException("No channel " + id))
                        : Observable.just(channels.get(0)));
    }

    static List<Long> channelIds(List<Playlist> playlists) {
        return Stream.of(playlists)
                .flatMap(playlist -> Stream.of(playlist.sources()))
                .map(ChannelSource::channelId)
                .distinct()
                .collect(Collectors.toList());
    }
}
