/*
 * Tracks what the TV is playing and turns the reported channel and telecast ids into loaded
 * TvContent. An initial now-playing query and pushed TvNowChangedEvent messages are merged into
 * one stream of id pairs. Each pair is resolved through the channel and telecast loaders on the io
 * scheduler, then cached and published to subscribers. switchMap drops a load still in flight when
 * newer ids arrive, so older results cannot overwrite newer content.
 */
package com.tortetec.peersremote.domain.tv.monitor.playback.tv;

import android.util.Pair;

import com.tortetec.peersremote.domain.peers_tv.ChannelLoader;
import com.tortetec.peersremote.domain.peers_tv.TelecastLoader;
import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.domain.tv.data.TvContent;
import com.tortetec.peersremote.domain.tv.monitor.common.RxMonitor;
import com.tortetec.peersremote.entity.media_guide.data.Channel;
import com.tortetec.peersremote.entity.media_guide.data.Telecast;
import com.tortetec.peersremote.entity.tv.TvRepository;
import com.tortetec.peersremote.entity.tv.data.message.event.TvNowChangedEvent;
import com.tortetec.peersremote.entity.tv.data.message.result.TvNowPlayingResult;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Utility to manage tv content playback state.
 */

class ContentMonitor extends RxMonitor {

    private final TvRepository tvRepository;
    private final TvCommands tvCommands;

    private final ChannelLoader channelLoader;
    private final TelecastLoader telecastLoader;

    /**
     * A PublishSubject does not replay, so a late subscriber should read currentContent() for the
     * value before its first change.
     */
    private final PublishSubject<TvContent> contentSubject = PublishSubject.create();
    /**
     * Null until the first content resolves, after stop(), when both ids are null, or when loading
     * fails.
     */
    private TvContent content = null;

    public ContentMonitor(TvRepository tvRepository,
                          TvCommands tvCommands,
                          ChannelLoader channelLoader, TelecastLoader telecastLoader) {
        this.tvRepository = tvRepository;
        this.tvCommands = tvCommands;
        this.channelLoader = channelLoader;
        this.telecastLoader = telecastLoader;
    }

    @Override
    public void start() {
        super.start();

        startContentMonitor();
    }

    @Override
    public void stop() {
        super.stop();

        this.content = null;
    }

    public TvContent currentContent() {
        return content;
    }

    public Channel currentChannel() {
        return this.content == null ? null
                : this.content.channel;
    }

    public Telecast currentTelecast() {
        return this.content == null ? null
                : this.content.telecast;
    }

    public Observable<TvContent> contentChanges() {
        return contentSubject;
    }

    private void startContentMonitor() {
        // Query errors become null and are filtered out, so a failed query does not end the merge,
        // and events keep flowing.
        addSubscription(Observable.merge(
                tvCommands.getTvNowPlaying()
                        .map(r -> new Pair<>(r.payload.channelId, r.payload.telecastId))
                        .onErrorReturn(e -> null)
                        .filter(it -> it != null),
                tvRepository.receiveEvents()
                        .ofType(TvNowChangedEvent.class)
                        .map(e -> new Pair<>(e.payload.channelId, e.payload.telecastId))
        )
                .switchMap(ids ->
                        (ids.first == null && ids.second == null) ? Observable.just(null)
                                : loadContent(ids.first, ids.second).onErrorReturn(it -> null))
                .subscribe(newContent -> {
                    // The value is null when both ids were null or the load failed, so stale
                    // content is cleared rather than kept.
                    this.content = newContent;
                    contentSubject.onNext(newContent);
                })
        );
    }

    /**
     * zip pairs the channel with the telecast, so content is emitted once both loads have produced
     * a value.
     */
    private Observable<TvContent> loadContent(Long channelId, Long telecastId) {
        return Observable.zip(loadChannel(channelId), loadTelecast(telecastId, channelId),
                (channel, telecast) -> new TvContent(channel, telecast));
    }

    /**
     * A null id gives a null channel without calling the loader.
     */
    private Observable<Channel> loadChannel(Long channelId) {
        return channelId == null ? Observable.just(null)
                : channelLoader.channel(channelId).subscribeOn(Schedulers.io());
    }

    /**
     * With telecast null and channel 5, this loads the current telecast of channel 5. With both
     * null it gives null. With a telecast id, that telecast is loaded directly.
     */
    private Observable<Telecast> loadTelecast(Long telecastId, Long channelId) {
        return telecastId == null && channelId != null ? telecastLoader.getCurrentTelecast(channelId).subscribeOn(Schedulers.io())
                : telecastId == null ? Observable.just(null)
                : telecastLoader.get(telecastId).subscribeOn(Schedulers.io());
    }

}
