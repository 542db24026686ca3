/*
 * Contract through which the search presenter returns data to the searchbox fragment: past
 * searches as plain strings, and suggestion entries for the current input.
 */
package com.tortetec.peersremote.presentation.fragment.searchbox;

import com.tortetec.peersremote.presentation.components.mvp.AppView;
import com.tortetec.peersremote.presentation.data.SearchSuggestion;

import java.util.List;

public interface SearchboxView extends AppView{

    void updateHistory(List<String> history);

    void updateSuggestions(List<SearchSuggestion> suggestions);
}
