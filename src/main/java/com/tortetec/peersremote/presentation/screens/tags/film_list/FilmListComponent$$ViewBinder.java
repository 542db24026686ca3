/*
 * Puts the view with id films_rv into the target's filmList field on bind, and sets that field to
 * null on unbind so the component no longer holds the view.
 */
package com.tortetec.peersremote.presentation.screens.tags.film_list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class FilmListComponent$$ViewBinder<T extends FilmListComponent> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The field description is passed so that a missing films_rv can be reported by field
        // name.
        view = finder.findRequiredView(source, R.id.films_rv, "field 'filmList'");
        target.filmList = finder.castView(view, R.id.films_rv, "field 'filmList'");
    }

    @Override
    public void unbind(T target) {
        target.filmList = null;
    }
}
