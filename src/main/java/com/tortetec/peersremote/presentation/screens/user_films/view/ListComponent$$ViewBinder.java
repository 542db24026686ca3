/*
 * Fills ListComponent's posterList field with the poster_rv RecyclerView found through the finder,
 * which fails when the required view is absent, and sets the field back to null on unbind.
 */
package com.tortetec.peersremote.presentation.screens.user_films.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class ListComponent$$ViewBinder<T extends ListComponent> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.poster_rv, "field 'posterList'");
        target.posterList = (RecyclerView) finder.castView(view, R.id.poster_rv, "field 'posterList'");
    }

    @Override
    public void unbind(T target) {
        target.posterList = null;
    }
}
