/*
 * TV search outcomes: query too short, no match, or results loaded.
 */
package com.tortetec.peersremote.presentation.screens.search.tv;

enum SearchResultType {
    TOO_SHORT_QUERY,
    NOTHING_FOUND,
    LOADED
}
