/*
 * Finds the search view by id in the searchbox layout and assigns it to the fragment's field,
 * failing with the field description if the id is absent. Unbind nulls the field.
 */
package com.tortetec.peersremote.presentation.fragment.searchbox;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

import me.garleza.searchview.SearchView;

public class SearchboxFragment$$ViewBinder<T extends com.tortetec.peersremote.presentation.fragment.searchbox.SearchboxFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.searchbox, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.searchbox, "field 'searchView'");
  }

  @Override public void unbind(T target) {
    target.searchView = null;
  }
}
