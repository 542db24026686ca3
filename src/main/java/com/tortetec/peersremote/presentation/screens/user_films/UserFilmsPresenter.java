/*
 * The loader owns the film list. observeFilms reaches the view through a restartable that caches
 * its latest value. requestMore and reload are one-shot calls on the io scheduler: their
 * completion does nothing, and their errors go to the default handler. setParams chooses favorites
 * or history for the loader.
 */
package com.tortetec.peersremote.presentation.screens.user_films;

import android.os.Bundle;

import com.tortetec.peersremote.domain.films.UserFilmsLoader;
import com.tortetec.peersremote.entity.films.data.Film;
import com.tortetec.peersremote.presentation.components.mvp.AppPresenter;
import com.tortetec.peersremote.presentation.route.FilmDetailsRoute;
import com.tortetec.peersremote.presentation.screens.user_films.data.UserFilmsType;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Pages the user's favorite or history films from the TV box into the screen.
 */
public class UserFilmsPresenter extends AppPresenter<UserFilmsView> {

    private static final int TASK_FILMS = 1;

    private final UserFilmsLoader loader;

    @Inject
    public UserFilmsPresenter(UserFilmsLoader loader) {
        this.loader = loader;
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableLatestCache(TASK_FILMS,
                () -> loader.observeFilms().observeOn(AndroidSchedulers.mainThread()),
                UserFilmsView::render);

        // Only on first creation does the presenter open the list stream and then ask for the
        // first page.
        if (savedState == null) {
            start(TASK_FILMS);
            requestMore();
        }
    }

    public void setParams(UserFilmsParams params) {
        // Any type other than FAVORITE maps to HISTORY.
        loader.setType(params.filmsType() == UserFilmsType.FAVORITE
                ? UserFilmsLoader.Type.FAVORITE
                : UserFilmsLoader.Type.HISTORY);
    }

    public void requestMore() {
        add(loader.requestMore().subscribeOn(Schedulers.io()).subscribe(() -> { }, this::handleErrorByDefault));
    }

    public void reload() {
        add(loader.reload().subscribeOn(Schedulers.io()).subscribe(() -> { }, this::handleErrorByDefault));
    }

    public void openFilm(Film film) {
        asyncRoute(new FilmDetailsRoute(film));
    }
}
