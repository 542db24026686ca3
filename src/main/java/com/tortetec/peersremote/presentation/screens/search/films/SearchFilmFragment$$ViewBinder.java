/*
 * Connects the film search fragment's four view fields to views in its inflated layout, and
 * releases them again. bind looks up each required view by id in source, casts it to the field's
 * type where needed, and assigns it. The description string names the field in the error raised
 * when a view is missing or has the wrong type. unbind nulls the same four fields so the fragment
 * holds no views after they are destroyed.
 */
package com.tortetec.peersremote.presentation.screens.search.films;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class SearchFilmFragment$$ViewBinder<T extends SearchFilmFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_list, "field 'searchList'");
    target.searchList = (RecyclerView) finder.castView(view, R.id.search_list, "field 'searchList'");
    view = finder.findRequiredView(source, R.id.empty_placeholder, "field 'placeholder'");
    // placeholder is declared as a plain View, so it is assigned without a cast.
    target.placeholder = view;
    view = finder.findRequiredView(source, R.id.empty_placeholder_icon, "field 'placeholderImage'");
    target.placeholderImage = (ImageView) finder.castView(view, R.id.empty_placeholder_icon, "field 'placeholderImage'");
    view = finder.findRequiredView(source, R.id.empty_placeholder_text, "field 'placeholderLabel'");
    target.placeholderLabel = (TextView) finder.castView(view, R.id.empty_placeholder_text, "field 'placeholderLabel'");
  }

  @Override public void unbind(T target) {
    target.searchList = null;
    target.placeholder = null;
    target.placeholderImage = null;
    target.placeholderLabel = null;
  }
}
