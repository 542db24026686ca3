/*
 * Holds one page of TV search results: the skip offset, whether more results follow, and every
 * item alongside the subset that is allowed.
 */
package com.tortetec.peersremote.domain.peers_tv.data;

import java.util.List;

public class TvSearchResult {

    public final long skip;
    public final boolean hasMore;
    public final List<TvSearchItem> allItems;
    public final List<TvSearchItem> allowedItems;

    public TvSearchResult(long skip, boolean hasMore, List<TvSearchItem> allItems, List<TvSearchItem> allowedItems) {
        this.skip = skip;
        this.hasMore = hasMore;
        this.allItems = allItems;
        this.allowedItems = allowedItems;
    }

}
