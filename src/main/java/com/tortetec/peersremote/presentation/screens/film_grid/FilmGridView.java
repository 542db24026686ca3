/*
 * Screen contract the film grid presenter calls with the posters mapped from its films or
 * episodes.
 */
package com.tortetec.peersremote.presentation.screens.film_grid;

import com.tortetec.peersremote.presentation.components.mvp.AppView;
import com.tortetec.peersremote.presentation.data.Poster;

import java.util.List;

public interface FilmGridView extends AppView {
    void showPosters(List<Poster> posters);
}
