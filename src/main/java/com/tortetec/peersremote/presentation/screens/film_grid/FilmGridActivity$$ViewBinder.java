/*
 * Binds FilmGridActivity's poster list. bind finds the view by id and casts it to the RecyclerView
 * field, and unbind sets the field back to null.
 */
package com.tortetec.peersremote.presentation.screens.film_grid;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class FilmGridActivity$$ViewBinder<T extends FilmGridActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.poster_rv, "field 'posterList'");
    target.posterList = finder.castView(view, R.id.poster_rv, "field 'posterList'");
  }

  @Override public void unbind(final T target) {
    target.posterList = null;
  }
}
