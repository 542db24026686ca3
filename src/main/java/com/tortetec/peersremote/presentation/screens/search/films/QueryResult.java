/*
 * Immutable holder for one film search's query, its result kind and the films found.
 */
package com.tortetec.peersremote.presentation.screens.search.films;

import com.tortetec.peersremote.entity.films.data.Film;

import java.util.List;
import java.util.Vector;

class QueryResult {

    final String query;
    final QueryResultType type;
    final List<Film> films;

    /**
     * Used when there are no films to show, so films is an empty list rather than null.
     */
    QueryResult(String query, QueryResultType type) {
        this(query, type, new Vector<>());
    }

    QueryResult(String query, QueryResultType type, List<Film> films) {
        this.query = query;
        this.type = type;
        this.films = films;
    }
}
