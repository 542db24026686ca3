package com.tortetec.peersremote.presentation.screens.search.container;

import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.SearchHistory;
import com.tortetec.peersremote.presentation.components.mvp.AppPresenter;
import com.tortetec.peersremote.presentation.screens.search.films.SearchFilmPresenter;
import com.tortetec.peersremote.presentation.screens.search.tv.SearchTvPresenter;
import com.tortetec.peersremote.presentation.screens.search.youtube.SearchYouTubePresenter;

import javax.inject.Inject;

import toothpick.Toothpick;

/**
 * Search screen: hands the typed and submitted queries to the presenters of the films, TV and
 * YouTube tabs, and keeps submitted queries in the search history.
 */
public class SearchPresenter extends AppPresenter<SearchContainerView> {

    @Inject
    SearchHistory searchHistory;

    private SearchFilmPresenter filmPresenter;
    private SearchTvPresenter tvPresenter;
    private SearchYouTubePresenter youTubePresenter;

    public SearchPresenter() {
        Toothpick.inject(this, PeersApp.scope());
    }

    /**
     * The tabs' presenters live as long as this one, so a recreated tab gets its results back.
     */
    public SearchFilmPresenter filmPresenter() {
        if (filmPresenter == null) {
            filmPresenter = new SearchFilmPresenter();
        }
        return filmPresenter;
    }

    public SearchTvPresenter tvPresenter() {
        if (tvPresenter == null) {
            tvPresenter = new SearchTvPresenter();
        }
        return tvPresenter;
    }

    public SearchYouTubePresenter youTubePresenter() {
        if (youTubePresenter == null) {
            youTubePresenter = new SearchYouTubePresenter();
        }
        return youTubePresenter;
    }

    public void onTyping(String query) {
        filmPresenter().onTyping(query);
        tvPresenter().onTyping(query);
        youTubePresenter().onTyping(query);
    }

    public void onSearch(String query) {
        if (query != null && !query.trim().isEmpty()) {
            searchHistory.add(query);
        }
        filmPresenter().onSearch(query);
        tvPresenter().onSearch(query);
        youTubePresenter().onSearch(query);
    }

    /**
     * A spoken query is put into the search box and searched at once.
     */
    public void onVoiceSearch(String query) {
        asyncView(view -> view.fillInput(query));
        onSearch(query);
    }
}
