/*
 * Receives search box queries, both while typing and on submit.
 */
package com.tortetec.peersremote.presentation.screens.search.container;

public interface SearchHandler {

    void onTyping(String query);

    void onSearch(String query);
}
