/*
 * Links the filter bar to the shared TagModel. Three restartable tasks deliver the model's
 * selected tags, sort type and year range on the main thread to the matching render methods of the
 * view. The public methods pass the bar's edits and its request to open the genre panel back to
 * the model.
 */
package com.tortetec.peersremote.presentation.screens.tags.filter_view;

import android.os.Bundle;

import com.tortetec.peersremote.entity.common.IntRange;
import com.tortetec.peersremote.entity.films.SortType;
import com.tortetec.peersremote.presentation.components.mvp.AppPresenter;
import com.tortetec.peersremote.presentation.screens.tags.model.TagModel;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Shows the user's filter on the filter bar and passes the bar's changes to the model.
 */
public class TagFilterPresenter extends AppPresenter<TagFilterView> {

    private static final int TASK_TAGS = 1;
    private static final int TASK_SORT = 2;
    private static final int TASK_YEARS = 3;

    private final TagModel model;

    @Inject
    public TagFilterPresenter(TagModel model) {
        this.model = model;
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableLatestCache(TASK_TAGS,
                () -> model.selectedTags().observeOn(AndroidSchedulers.mainThread()),
                TagFilterView::renderTags);
        restartableLatestCache(TASK_SORT,
                () -> model.sortType().observeOn(AndroidSchedulers.mainThread()),
                TagFilterView::renderSortType);
        restartableLatestCache(TASK_YEARS,
                () -> model.yearRange().observeOn(AndroidSchedulers.mainThread()),
                TagFilterView::renderYearRange);

        // On a fresh creation the three tasks are started here. With saved state they are only
        // registered.
        if (savedState == null) {
            start(TASK_TAGS);
            start(TASK_SORT);
            start(TASK_YEARS);
        }
    }

    /**
     * GenreSplashPresenter subscribes to the model's splash requests and calls show on its view
     * for each one.
     */
    public void sendSplashRequest() {
        model.sendSplashRequest();
    }

    public void setSortType(SortType sortType) {
        model.setSortType(sortType);
    }

    /**
     * The two bounds are passed as given. No ordering or clamping of them happens here.
     */
    public void setYearRange(int from, int to) {
        model.setYearRange(new IntRange(from, to));
    }
}
