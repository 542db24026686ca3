/*
 * Presenter for the tag screen. It turns TagModel's streams into view calls for menu selection,
 * title and film list, and forwards intent params and user actions to the model. The three loader
 * helpers subscribe when the presenter is created, and model errors go to the default error
 * handler.
 */
package com.tortetec.peersremote.presentation.screens.tags.activity;

import android.os.Bundle;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.entity.films.ContentType;
import com.tortetec.peersremote.entity.films.data.Film;
import com.tortetec.peersremote.entity.films.data.Tag;
import com.tortetec.peersremote.presentation.components.mvp.AppPresenter;
import com.tortetec.peersremote.presentation.route.FilmDetailsRoute;
import com.tortetec.peersremote.presentation.screens.tags.model.FilmLoader;
import com.tortetec.peersremote.presentation.screens.tags.model.FilterInitializer;
import com.tortetec.peersremote.presentation.screens.tags.model.GenreLoader;
import com.tortetec.peersremote.presentation.screens.tags.model.TagModel;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class TagPresenter extends AppPresenter<TagView> {
    private static final int TASK_MENU_SELECTION = 1;
    private static final int TASK_SCREEN_TITLE = 2;
    private static final int TASK_FILMS = 3;

    private final TagModel model;
    private final FilterInitializer filterInitializer;
    private final GenreLoader genreLoader;
    private final FilmLoader filmLoader;

    @Inject
    public TagPresenter(TagModel model, FilterInitializer filterInitializer, GenreLoader genreLoader,
                        FilmLoader filmLoader) {
        this.model = model;
        this.filterInitializer = filterInitializer;
        this.genreLoader = genreLoader;
        this.filmLoader = filmLoader;
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Each restartableLatestCache keeps the newest value from its stream on the main thread.
        // That value is delivered to the view whenever one is attached, so a recreated activity
        // gets the current menu selection, title and films.
        restartableLatestCache(TASK_MENU_SELECTION,
                () -> model.contentType().observeOn(AndroidSchedulers.mainThread()),
                (view, contentType) -> view.setMenuSelection(contentType));

        restartableLatestCache(TASK_SCREEN_TITLE,
                () -> screenTitle().observeOn(AndroidSchedulers.mainThread()),
                (view, title) -> view.setTitle(title));

        restartableLatestCache(TASK_FILMS,
                () -> model.films().observeOn(AndroidSchedulers.mainThread()),
                (view, films) -> view.setFilms(films));

        // The subscriptions are added to the presenter so they are tied to its lifetime.
        add(filterInitializer.subscribe());
        add(genreLoader.subscribe());
        add(filmLoader.subscribe());

        add(model.errors().observeOn(AndroidSchedulers.mainThread())
                .subscribe(throwable -> handleErrorByDefault(throwable)));

        // Tasks are started only on a fresh create; with saved state, the restartables are
        // expected to be restarted from the restored state rather than started twice.
        if (savedState == null) {
            start(TASK_MENU_SELECTION);
            start(TASK_SCREEN_TITLE);
            start(TASK_FILMS);
        }
    }

    public void setContentType(ContentType newType) {
        model.setContentType(newType);
    }

    public void setScreenTags(List<Tag> screenTags) {
        model.setScreenTags(screenTags);
    }

    public void sendDataRequest() {
        model.sendDataRequest();
    }

    public void openFilm(Film film) {
        FilmDetailsRoute route = new FilmDetailsRoute(film);
        asyncRoute(route);
    }

    private Observable<String> screenTitle() {
        // combineLatest emits only after both streams have emitted, then again on each change. For
        // example, tags titled Drama and Comedy give "Drama, Comedy", and an empty list falls back
        // to the content type title.
        return Observable.combineLatest(model.contentType(), model.screenTags(),
                (contentType, screenTags) -> screenTags.isEmpty()
                        ? contentTypeTitle(contentType)
                        : Stream.of(screenTags).map(Tag::title).collect(Collectors.joining(", ")));
    }

    private String contentTypeTitle(ContentType contentType) {
        int stringRes = 0;
        if (contentType == ContentType.FILMS)
            stringRes = R.string.tags_scr_title_films;
        else if (contentType == ContentType.SERIES)
            stringRes = R.string.tags_scr_title_series;
        else if (contentType == ContentType.MIX)
            stringRes = R.string.tags_scr_title_mix;

        // The value 0 marks an unmatched or null content type, giving an empty title instead of a
        // resource lookup.
        return stringRes == 0 ? "" : PeersApp.instance().getString(stringRes);
    }
}
