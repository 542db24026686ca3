/*
 * Film search outcomes: query too short, no match, or matches found.
 */
package com.tortetec.peersremote.presentation.screens.search.films;

enum QueryResultType {
    TOO_SHORT_QUERY,
    NOTHING_FOUND,
    FOUND
}
