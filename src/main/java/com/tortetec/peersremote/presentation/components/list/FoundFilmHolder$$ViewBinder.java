/*
 * ButterKnife binder for the found-film holder. bind finds each required view by id in the source,
 * casts it to the field's type and stores it on the holder. unbind sets the same four fields back
 * to null. The quoted field names describe the field in the error that is reported when a required
 * view is missing or has the wrong type.
 */
package com.tortetec.peersremote.presentation.components.list;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class FoundFilmHolder$$ViewBinder<T extends FoundFilmHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.poster_img, "field 'posterImage'");
        target.posterImage = finder.castView(view, R.id.poster_img, "field 'posterImage'");
        view = finder.findRequiredView(source, R.id.film_name, "field 'filmName'");
        target.filmName = finder.castView(view, R.id.film_name, "field 'filmName'");
        view = finder.findRequiredView(source, R.id.film_year, "field 'filmYear'");
        target.filmYear = finder.castView(view, R.id.film_year, "field 'filmYear'");
        view = finder.findRequiredView(source, R.id.film_genre, "field 'filmGenres'");
        target.filmGenres = finder.castView(view, R.id.film_genre, "field 'filmGenres'");
    }

    @Override
    public void unbind(T target) {
        target.posterImage = null;
        target.filmName = null;
        target.filmYear = null;
        target.filmGenres = null;
    }
}
