/*
 * Display contract the film detail presenter drives: short data, full data, and highlighting one
 * episode by its id.
 */
package com.tortetec.peersremote.presentation.screens.film_affiche;

import com.tortetec.peersremote.presentation.components.mvp.AppView;
import com.tortetec.peersremote.presentation.data.FilmAffiche;

public interface FilmAfficheView extends AppView {

    void showShortData(FilmAffiche affiche);

    void showFullData(FilmAffiche affiche);

    void highlightEpisode(String posterId);
}
