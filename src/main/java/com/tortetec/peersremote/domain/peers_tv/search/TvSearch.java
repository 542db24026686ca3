/*
 * Public entry point for TV search: it wires a ContentSearch into a RequestLooper and sends every
 * looped search through one ObservableQueue held by the instance, on the io scheduler. The short
 * search form applies the default page size, allowed-item target and request budget.
 */
package com.tortetec.peersremote.domain.peers_tv.search;

import com.tortetec.peersremote.domain.android.NetworkState;
import com.tortetec.peersremote.domain.common.ObservableQueue;
import com.tortetec.peersremote.domain.peers_tv.ChannelLoader;
import com.tortetec.peersremote.domain.peers_tv.data.TvSearchResult;
import com.tortetec.peersremote.entity.catalogue.CatalogueRepository;
import com.tortetec.peersremote.entity.media_guide.MediaGuideRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class TvSearch {

    /**
     * With these defaults, one search scans at most 3 × 80 = 240 catalogue items while trying to
     * gather 15 allowed ones.
     */
    public static final int MIN_ITEMS = 15;
    public static final int REQUEST_LIMIT = 3;
    public static final int REQUEST_SIZE = 80;

    private final RequestLooper requestLooper;
    private final ObservableQueue<TvSearchResult> loadingQueue;

    @Inject
    public TvSearch(
            CatalogueRepository catalogueRepo,
            NetworkState networkState,
            MediaGuideRepository mediaGuideRepo,
            ChannelLoader channelLoader
    ) {
        ContentSearch contentSearch = new ContentSearch(
                catalogueRepo,
                networkState,
                mediaGuideRepo,
                channelLoader
        );
        requestLooper = new RequestLooper(contentSearch);
        loadingQueue = new ObservableQueue<>();
    }

    public Observable<TvSearchResult> search(String query, int skip) {
        return search(query, skip, REQUEST_SIZE, MIN_ITEMS, REQUEST_LIMIT);
    }

    public Observable<TvSearchResult> search(
            String query, int skip, int requestSize, int minItemSize, int repeats
    ) {
        // All searches on this instance share loadingQueue. The looper's observable and
        // Schedulers.io() are handed to the queue, and the observable the queue returns goes back
        // to the caller.
        return loadingQueue.add(
                requestLooper.search(query, skip, requestSize, minItemSize, repeats),
                Schedulers.io()
        );
    }
}
