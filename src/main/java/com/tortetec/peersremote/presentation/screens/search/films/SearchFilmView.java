/*
 * Calls the film search presenter makes on its screen: list found films, show the search hint, or
 * report no matches.
 */
package com.tortetec.peersremote.presentation.screens.search.films;

import com.tortetec.peersremote.presentation.components.mvp.AppView;
import com.tortetec.peersremote.presentation.data.FoundFilm;

import java.util.List;

public interface SearchFilmView extends AppView {

    void setFilms(List<FoundFilm> films);

    void showSearchInfo();

    void showNothingFound(String query);
}
