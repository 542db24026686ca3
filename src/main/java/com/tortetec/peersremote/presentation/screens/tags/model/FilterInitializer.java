package com.tortetec.peersremote.presentation.screens.tags.model;

import com.tortetec.peersremote.entity.films.SortType;

import java.util.Collections;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

/**
 * Starts the user's filter afresh whenever the screen gets a new content type or new screen tags:
 * no genre selected, newest first, every year.
 */
public class FilterInitializer {

    private final TagModel model;

    @Inject
    public FilterInitializer(TagModel model) {
        this.model = model;
    }

    public Subscription subscribe() {
        return Observable.combineLatest(model.contentType(), model.screenTags(),
                (contentType, screenTags) -> true)
                .subscribe(changed -> {
                    model.setSelectedTags(Collections.emptyList());
                    model.setSortType(SortType.TIME);
                    model.setYearRange(TagModel.fullYearRange());
                });
    }
}
