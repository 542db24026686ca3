package com.tortetec.peersremote.entity.common;

import java.util.List;

/**
 * A window of a longer list: the items found after skipping skip items, and whether more follow.
 */
public class WindowResult<T> {

    public final List<T> items;
    public final boolean hasMore;
    public final long skip;

    public WindowResult(List<T> items, boolean hasMore, long skip) {
        this.items = items;
        this.hasMore = hasMore;
        this.skip = skip;
    }

    /**
     * The same window holding other items (e.g. the loaded content of these items).
     */
    public <R> WindowResult<R> map(List<R> items) {
        return new WindowResult<>(items, hasMore, skip);
    }
}
