/*
 * Wires SearchYouTubeFragment's view fields to its layout: bind looks up the list, the placeholder
 * container, its icon and its label by id in the source, and unbind clears the same four fields.
 * Each lookup is required, so bind only works once the layout holding all four ids exists.
 */
package com.tortetec.peersremote.presentation.screens.search.youtube;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class SearchYouTubeFragment$$ViewBinder<T extends com.tortetec.peersremote.presentation.screens.search.youtube.SearchYouTubeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_list, "field 'searchList'");
    target.searchList = finder.castView(view, R.id.search_list, "field 'searchList'");
    view = finder.findRequiredView(source, R.id.empty_placeholder, "field 'placeholder'");
    // The placeholder field is a plain View, so no cast is needed.
    target.placeholder = view;
    view = finder.findRequiredView(source, R.id.empty_placeholder_icon, "field 'placeholderImage'");
    target.placeholderImage = finder.castView(view, R.id.empty_placeholder_icon, "field 'placeholderImage'");
    view = finder.findRequiredView(source, R.id.empty_placeholder_text, "field 'placeholderLabel'");
    target.placeholderLabel = finder.castView(view, R.id.empty_placeholder_text, "field 'placeholderLabel'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the views of a discarded layout.
    target.searchList = null;
    target.placeholder = null;
    target.placeholderImage = null;
    target.placeholderLabel = null;
  }
}
