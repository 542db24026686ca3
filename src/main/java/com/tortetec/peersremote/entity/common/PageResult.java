package com.tortetec.peersremote.entity.common;

import java.util.List;

/**
 * One page of a paged list. Pages count from 1; the last page has page == pageCount.
 */
public class PageResult<T> {

    private final List<T> items;
    private final int page;
    private final int pageCount;

    public PageResult(List<T> items, int page, int pageCount) {
        this.items = items;
        this.page = page;
        this.pageCount = pageCount;
    }

    public List<T> items() {
        return items;
    }

    public int page() {
        return page;
    }

    public int pageCount() {
        return pageCount;
    }

    public boolean hasMore() {
        return page < pageCount;
    }
}
