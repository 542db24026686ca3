/*
 * Renders a film's favorite state and changes it through FilmFavorite. A cached task streams
 * observeState on the main thread into FavoriteButtonView.render. setupFilm and toggle run
 * FilmFavorite's operations on the io scheduler. The constructor injects from the app scope, so
 * filmFavorite is set before onCreate uses it.
 */
package com.tortetec.peersremote.presentation.fragment.favorite_button;

import android.os.Bundle;

import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.films.FilmFavorite;
import com.tortetec.peersremote.entity.films.data.Film;
import com.tortetec.peersremote.presentation.components.mvp.AppPresenter;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import toothpick.Toothpick;

/**
 * Shows whether the film is among the TV box's favorites and toggles it.
 */
public class FavoriteButtonPresenter extends AppPresenter<FavoriteButtonView> {

    private static final int TASK_STATE = 1;

    @Inject
    FilmFavorite filmFavorite;

    public FavoriteButtonPresenter() {
        Toothpick.inject(this, PeersApp.scope());
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableLatestCache(TASK_STATE,
                () -> filmFavorite.observeState().observeOn(AndroidSchedulers.mainThread()),
                FavoriteButtonView::render);

        if (savedState == null) {
            start(TASK_STATE);
        }
    }

    public void setupFilm(Film film) {
        // Added to the presenter's subscriptions; the state shown comes through observeState, not
        // from this call's result.
        add(filmFavorite.setFilm(film).subscribeOn(Schedulers.io()).subscribe());
    }

    public void toggle() {
        // Completion needs no action because the new state arrives through observeState; failures
        // go to handleErrorByDefault.
        add(filmFavorite.toggle().subscribeOn(Schedulers.io())
                .subscribe(() -> { }, this::handleErrorByDefault));
    }
}
