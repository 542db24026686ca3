/*
 * Opens the film affiche screen for one Film. The film is wrapped in FilmAfficheParams once, and
 * follow passes those params to FilmAfficheActivity's calling intent and starts it.
 */
package com.tortetec.peersremote.presentation.route;

import android.content.Context;
import android.content.Intent;

import com.tortetec.peersremote.entity.films.data.Film;
import com.tortetec.peersremote.presentation.screens.film_affiche.FilmAfficheActivity;
import com.tortetec.peersremote.presentation.screens.film_affiche.FilmAfficheParams;

public class FilmDetailsRoute implements ScreenRoute {

    private final FilmAfficheParams params;

    /**
     * The params are built here, so every follow call reuses the same FilmAfficheParams instance.
     */
    public FilmDetailsRoute(Film film) {
        this.params = new FilmAfficheParams(film);
    }

    @Override
    public void follow(Context context) {
        Intent intent = FilmAfficheActivity.getCallingIntent(context, params);
        context.startActivity(intent);
    }
}
