/*
 * Serializable holder for the initial search query, passed to SearchActivity as an intent extra.
 */
package com.tortetec.peersremote.presentation.screens.search.container;

import java.io.Serializable;

public class SearchParams implements Serializable {

    private final String query;

    public SearchParams(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }
}
