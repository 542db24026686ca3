/*
 * Contract the YouTube search presenter uses to show a search hint, a no-results message for a
 * query, or a list of posters.
 */
package com.tortetec.peersremote.presentation.screens.search.youtube;

import com.tortetec.peersremote.presentation.components.mvp.AppView;
import com.tortetec.peersremote.presentation.data.Poster;

import java.util.List;

public interface SearchYouTubeView extends AppView {
    void showSearchInfo();
    void showNothingFound(String query);
    void setPosters(List<Poster> posters);
}
