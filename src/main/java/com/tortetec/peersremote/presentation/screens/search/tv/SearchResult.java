/*
 * Immutable outcome of one TV search. Because the constructor is private, it is built only through
 * the static factories and toMapped. tooShort and nothingFound carry just the query, with a null
 * response and null items. loaded adds the raw response, and toMapped then attaches the display
 * items.
 */
package com.tortetec.peersremote.presentation.screens.search.tv;

import com.tortetec.peersremote.domain.peers_tv.data.TvSearchResult;
import com.tortetec.peersremote.presentation.data.FoundTvContent;

import java.util.List;

class SearchResult {

    final SearchResultType type;
    final String query;
    final TvSearchResult response;
    final List<FoundTvContent> mappedItems;

    private SearchResult(SearchResultType type, String query, TvSearchResult response, List<FoundTvContent> mappedItems) {
        this.type = type;
        this.query = query;
        this.response = response;
        this.mappedItems = mappedItems;
    }

    /**
     * Returns a new result that keeps this query and response with the given items. Its type is
     * LOADED even if this result's type was not.
     */
    public SearchResult toMapped(List<FoundTvContent> mappedItems) {
        return new SearchResult(SearchResultType.LOADED, query, response, mappedItems);
    }

    public static SearchResult tooShort(String query) {
        return new SearchResult(SearchResultType.TOO_SHORT_QUERY, query, null, null);
    }

    public static SearchResult nothingFound(String query) {
        return new SearchResult(SearchResultType.NOTHING_FOUND, query, null, null);
    }

    public static SearchResult loaded(String query, TvSearchResult response) {
        return new SearchResult(SearchResultType.LOADED, query, response, null);
    }
}
