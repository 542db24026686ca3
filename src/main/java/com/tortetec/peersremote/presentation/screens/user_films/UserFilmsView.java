/*
 * Contract the presenter uses to hand a UserFilms snapshot to the screen for drawing.
 */
package com.tortetec.peersremote.presentation.screens.user_films;

import com.tortetec.peersremote.domain.films.data.UserFilms;
import com.tortetec.peersremote.presentation.components.mvp.AppView;

public interface UserFilmsView extends AppView {

    void render(UserFilms data);
}
