package com.tortetec.peersremote.domain.peers_tv;

import com.tortetec.peersremote.entity.media_guide.MediaGuideRepository;
import com.tortetec.peersremote.entity.media_guide.data.Telecast;

import java.util.Collections;

import javax.inject.Inject;

import rx.Observable;

/**
 * Single telecasts from the media guide. Each call emits once; the telecast is null when the
 * media guide has none.
 */
public class TelecastLoader {

    private final MediaGuideRepository mediaGuideRepo;

    @Inject
    public TelecastLoader(MediaGuideRepository mediaGuideRepo) {
        this.mediaGuideRepo = mediaGuideRepo;
    }

    public Observable<Telecast> get(long telecastId) {
        return mediaGuideRepo.telecastInfo(Collections.singletonList(telecastId))
                .map(telecasts -> telecasts == null || telecasts.isEmpty() ? null : telecasts.get(0));
    }

    /**
     * @return what the channel airs now, or null.
     */
    public Observable<Telecast> getCurrentTelecast(long channelId) {
        return mediaGuideRepo.channels(Collections.singletonList(channelId))
                .map(channels -> channels == null || channels.isEmpty() ? null : channels.get(0).currentTelecast());
    }
}
