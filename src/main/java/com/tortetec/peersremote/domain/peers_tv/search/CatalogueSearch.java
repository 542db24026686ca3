/*
 * Runs a text search against the catalogue. SearchRubric supplies the rubric and its search input
 * to use. The query is placed under that input's id and sent to the repository's rubric element
 * selection for the requested skip and count. Each returned page becomes a WindowResult with a
 * flag saying whether more pages remain.
 */
package com.tortetec.peersremote.domain.peers_tv.search;

import com.tortetec.peersremote.domain.android.NetworkState;
import com.tortetec.peersremote.entity.catalogue.CatalogueRepository;
import com.tortetec.peersremote.entity.catalogue.data.CatalogueItem;
import com.tortetec.peersremote.entity.catalogue.data.SelectionPage;
import com.tortetec.peersremote.entity.common.WindowResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

class CatalogueSearch {

    private final CatalogueRepository catalogueRepo;
    private final SearchRubric searchRubric;

    public CatalogueSearch(CatalogueRepository catalogueRepo, NetworkState networkState) {
        this.catalogueRepo = catalogueRepo;
        searchRubric = new SearchRubric(catalogueRepo, networkState);
    }

    public Observable<WindowResult<CatalogueItem>> search(String query, int skip, int count) {
        // One selection request is made for each item SearchRubric emits.
        return searchRubric.get().flatMap(item -> {
            final Map<Long, String> searchParams = new HashMap<>();
            searchParams.put(item.searchInputId, query);
            return catalogueRepo.selectRubricElements(item.rubricId, searchParams, skip, count);
        }).map(page -> toWindowResult(page));
    }

    final WindowResult<CatalogueItem> toWindowResult(SelectionPage page) {
        final List<CatalogueItem> items = page.items();
        final long skip = page.itemsSkipped();
        // A negative total means the total is unknown, so more is assumed; with 20 skipped, 10
        // items and a total of 30, 30 < 30 is false, so there are no more.
        final boolean hasMore = page.totalCount() < 0 ? true : (page.itemsSkipped() + (items != null ? items.size() : 0)) < page.totalCount();
        return new WindowResult<>(items, hasMore, skip);
    }


}
