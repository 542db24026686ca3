/*
 * Immutable pair of a TV search query and a skip count.
 */
package com.tortetec.peersremote.presentation.screens.search.tv;

class SearchRequest {
    final String query;
    final int skip;

    public SearchRequest(String query, int skip) {
        this.query = query;
        this.skip = skip;
    }
}
