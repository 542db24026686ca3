/*
 * Opens the film grid screen with caller-supplied FilmGridParams, which go unchanged into
 * FilmGridActivity's calling intent each time follow runs.
 */
package com.tortetec.peersremote.presentation.route;

import android.content.Context;
import android.content.Intent;

import com.tortetec.peersremote.presentation.screens.film_grid.FilmGridActivity;
import com.tortetec.peersremote.presentation.screens.film_grid.FilmGridParams;

public class FilmGridRoute implements ScreenRoute {

    private final FilmGridParams params;

    /**
     * The reference is kept as given; no copy is made.
     */
    public FilmGridRoute(FilmGridParams params) {
        this.params = params;
    }

    @Override
    public void follow(Context context) {
        Intent intent = FilmGridActivity.getCallingIntent(context, params);
        context.startActivity(intent);
    }
}
