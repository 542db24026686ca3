/*
 * Runs one paged TV search in three chained stages: a catalogue query for a window of results,
 * loading media-guide content for that window's items, and filtering those items through the
 * channel loader. The final result carries both the full item list and the subset that the filter
 * let through.
 */
package com.tortetec.peersremote.domain.peers_tv.search;

import com.tortetec.peersremote.domain.android.NetworkState;
import com.tortetec.peersremote.domain.peers_tv.ChannelLoader;
import com.tortetec.peersremote.domain.peers_tv.data.TvSearchItem;
import com.tortetec.peersremote.domain.peers_tv.data.TvSearchResult;
import com.tortetec.peersremote.entity.catalogue.CatalogueRepository;
import com.tortetec.peersremote.entity.common.WindowResult;
import com.tortetec.peersremote.entity.media_guide.MediaGuideRepository;

import java.util.List;

import rx.Observable;

class ContentSearch {

    private final CatalogueSearch catalogueSearch;
    private final ContentLoader contentLoader;
    private final ChannelFilter channelFilter;

    public ContentSearch(
        CatalogueRepository catalogueRepo,
        NetworkState networkState,
        MediaGuideRepository mediaGuideRepo,
        ChannelLoader channelLoader
    ) {
        catalogueSearch = new CatalogueSearch(catalogueRepo, networkState);
        contentLoader = new ContentLoader(mediaGuideRepo);
        channelFilter = new ChannelFilter(channelLoader);
    }

    /**
     * Each stage starts only after the previous one emits. result::map turns the catalogue window
     * into a window of TvSearchItem using the loaded content, and the channel filter then runs on
     * that window's items.
     */
    public Observable<TvSearchResult> search(String query, int skip, int count) {
        return catalogueSearch.search(query, skip, count)
                .flatMap(result ->
                    contentLoader.load(result.items).map(result::map)
                )
                .flatMap(result ->
                    channelFilter.filter(result.items)
                            .map(allowedItems ->
                                createResult(result, allowedItems)
                            )
                );
    }

    /**
     * Copies skip and hasMore from the unfiltered window, so allItems and allowedItems can differ
     * in size while paging still follows the full window.
     */
    private static TvSearchResult createResult(
            WindowResult<TvSearchItem> result, List<TvSearchItem> allowedItems
    ) {
        return new TvSearchResult(result.skip, result.hasMore, result.items, allowedItems);
    }
}
