/*
 * Outcome of a YouTube query: rejected as too short, empty, or with results.
 */
package com.tortetec.peersremote.presentation.screens.search.youtube;

enum QueryResultType {
    TOO_SHORT_QUERY,
    NOTHING_FOUND,
    FOUND
}
