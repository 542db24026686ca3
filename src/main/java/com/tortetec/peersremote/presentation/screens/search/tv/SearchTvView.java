/*
 * Contract through which a presenter drives a TV search screen: append found TV content, clear it,
 * or show the hint and no-results states.
 */
package com.tortetec.peersremote.presentation.screens.search.tv;

import com.tortetec.peersremote.presentation.components.mvp.AppView;
import com.tortetec.peersremote.presentation.data.FoundTvContent;

import java.util.List;

public interface SearchTvView extends AppView {
    void addResults(List<FoundTvContent> tvContent);
    void clear();
    void showSearchInfo();
    void showNothingFound(String query);
}
