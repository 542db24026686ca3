/*
 * Binds TagActivity's tag filter and genre splash fields to the views with ids tag_filter and
 * genre_splash.
 */
package com.tortetec.peersremote.presentation.screens.tags.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.screens.tags.filter_view.TagFilter;
import com.tortetec.peersremote.presentation.screens.tags.genre_splash.GenreSplash;

public class TagActivity$$ViewBinder<T extends TagActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field if the view is absent, so the
        // layout must contain both ids. The view is then cast to the field's type.
        view = finder.findRequiredView(source, R.id.tag_filter, "field 'tagFilter'");
        target.tagFilter = finder.castView(view, R.id.tag_filter, "field 'tagFilter'");
        view = finder.findRequiredView(source, R.id.genre_splash, "field 'genreSplash'");
        target.genreSplash = finder.castView(view, R.id.genre_splash, "field 'genreSplash'");
    }

    /**
     * Nulling the fields drops the activity's hold on the views once they are unbound.
     */
    @Override public void unbind(T target) {
        target.tagFilter = null;
        target.genreSplash = null;
    }
}
