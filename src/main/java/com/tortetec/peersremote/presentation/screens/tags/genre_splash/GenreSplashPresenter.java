/*
 * Drives the genre panel from the shared TagModel. Two restartable tasks deliver the genre list
 * and the selected tags to the view on the main thread. A separate subscription opens the panel
 * for each splash request, and clicks are passed to the model as toggles.
 */
package com.tortetec.peersremote.presentation.screens.tags.genre_splash;

import android.os.Bundle;

import com.tortetec.peersremote.entity.films.data.Tag;
import com.tortetec.peersremote.presentation.components.mvp.AppPresenter;
import com.tortetec.peersremote.presentation.screens.tags.model.TagModel;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Fills the genre panel, marks the selected genres, opens the panel on request and toggles a
 * genre on click.
 */
public class GenreSplashPresenter extends AppPresenter<GenreSplashView> {

    private static final int TASK_GENRES = 1;
    private static final int TASK_SELECTION = 2;

    private final TagModel model;

    @Inject
    public GenreSplashPresenter(TagModel model) {
        this.model = model;
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableLatestCache(TASK_GENRES,
                () -> model.genres().observeOn(AndroidSchedulers.mainThread()),
                GenreSplashView::setGenres);
        restartableLatestCache(TASK_SELECTION,
                () -> model.selectedTags().observeOn(AndroidSchedulers.mainThread()),
                GenreSplashView::setSelection);

        // This subscription is made on every creation, with or without saved state, and is handed
        // to add. Each request calls show on the view through asyncView.
        add(model.splashRequests().subscribe(request -> asyncView(GenreSplashView::show)));

        if (savedState == null) {
            start(TASK_GENRES);
            start(TASK_SELECTION);
        }
    }

    /**
     * The marks are not changed here. The view gets them only from the selected tags task.
     */
    public void clickGenre(Tag genre) {
        model.toggleTag(genre);
    }
}
