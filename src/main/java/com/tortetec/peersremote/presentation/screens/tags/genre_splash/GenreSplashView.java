/*
 * Contract the genre splash presenter drives: reveal the overlay, supply the genre list, and
 * supply the currently selected genres.
 */
package com.tortetec.peersremote.presentation.screens.tags.genre_splash;

import com.tortetec.peersremote.entity.films.data.Tag;
import com.tortetec.peersremote.presentation.components.mvp.AppView;

import java.util.List;

public interface GenreSplashView extends AppView {

    void show();

    void setGenres(List<Tag> genres);

    void setSelection(List<Tag> selection);
}
