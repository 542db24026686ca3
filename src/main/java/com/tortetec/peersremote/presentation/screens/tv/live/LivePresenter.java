/*
 * Pages live channels: the full id list is fetched once and kept. Each load takes the next
 * PAGE_SIZE ids from nextIndex, fetches those channels and maps them to posters. The first page
 * replaces the view's posters and later pages are appended, while the channels list grows in the
 * same order so clicked positions resolve. isLoading blocks a scroll load until the current one
 * delivers or fails, and a refresh drops the ids, the index and the channels before starting over.
 */
package com.tortetec.peersremote.presentation.screens.tv.live;

import android.os.Bundle;
import android.util.Pair;

import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.peers_tv.ChannelLoader;
import com.tortetec.peersremote.entity.media_guide.data.Channel;
import com.tortetec.peersremote.presentation.components.mvp.AppPresenter;
import com.tortetec.peersremote.presentation.data.Poster;
import com.tortetec.peersremote.presentation.mapper.PosterChannelMapper;
import com.tortetec.peersremote.presentation.route.TvDetailsRoute;
import com.tortetec.peersremote.presentation.screens.tv_affiche.TvAfficheParams;

import java.util.List;
import java.util.Vector;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Live tab: the playlist channels with what they air now, loaded page by page.
 */
public class LivePresenter extends AppPresenter<LiveView> {
    static final int PAGE_SIZE = 24;
    private static final int LOAD_PAGE = 1;

    private final ChannelLoader channelLoader;
    private final PosterChannelMapper posterMapper = new PosterChannelMapper();

    /**
     * Channels shown, in list order, so that a clicked position finds its channel.
     */
    private final List<Channel> channels = new Vector<>();
    /**
     * Null until the first load stores the ids; setting it back to null makes the next load fetch
     * them again.
     */
    private volatile List<Long> channelIds;
    /**
     * Index into channelIds of the first id not yet loaded; it moves forward only after a page
     * arrives.
     */
    private volatile int nextIndex;
    private volatile boolean isLoading;

    public LivePresenter() {
        channelLoader = PeersApp.scope().getInstance(ChannelLoader.class);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // The first page fills the list, later pages are appended.
        restartableLatestCache(
                LOAD_PAGE,
                this::loadNextPage,
                (view, page) -> {
                    isLoading = false;
                    // page.first is true when the page started at index 0, which is the first page
                    // or the first page after a refresh.
                    if (page.first) {
                        view.setPosters(page.second);
                    } else {
                        view.addPosters(page.second);
                    }
                },
                (view, err) -> {
                    isLoading = false;
                    handleErrorByDefault(err);
                });

        if (savedState == null) {
            load();
        }
    }

    public void onRefresh() {
        channelIds = null;
        nextIndex = 0;
        channels.clear();
        load();
    }

    public void onPageScrolled() {
        // Loads only when the ids are known and some remain. For example, with 50 ids the pages
        // cover 0–23, 24–47 and 48–49; after that nextIndex is 50 and scrolling does nothing.
        if (!isLoading && channelIds != null && nextIndex < channelIds.size()) {
            load();
        }
    }

    public void onClickPoster(int pos) {
        if (pos >= 0 && pos < channels.size()) {
            asyncRoute(new TvDetailsRoute(TvAfficheParams.live(channels.get(pos))));
        }
    }

    private void load() {
        isLoading = true;
        start(LOAD_PAGE);
    }

    private Observable<Pair<Boolean, List<Poster>>> loadNextPage() {
        final Observable<List<Long>> ids = channelIds != null
                ? Observable.just(channelIds)
                : channelLoader.allChannelIds().take(1).doOnNext(loaded -> channelIds = loaded);
        return ids
                .flatMap(all -> {
                    // Clamping keeps subList within bounds even when nextIndex is past the end of
                    // the id list.
                    final int from = Math.min(nextIndex, all.size());
                    final int to = Math.min(from + PAGE_SIZE, all.size());
                    return channelLoader.channels(all.subList(from, to))
                            .doOnNext(loaded -> {
                                // Updated in doOnNext, so a failed fetch leaves nextIndex where it
                                // was and the same page is tried again next time.
                                nextIndex = to;
                                channels.addAll(loaded);
                            })
                            .map(loaded -> new Pair<>(from == 0, posterMapper.map(loaded)));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
