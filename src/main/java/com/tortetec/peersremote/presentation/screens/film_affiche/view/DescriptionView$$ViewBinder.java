/*
 * Binds the four DescriptionView fields by id through ButterKnife's Finder, casting each to its
 * declared TextView or ExpandableTextView type, and unbind nulls them again.
 */
package com.tortetec.peersremote.presentation.screens.film_affiche.view;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class DescriptionView$$ViewBinder<T extends com.tortetec.peersremote.presentation.screens.film_affiche.view.DescriptionView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.film_title_tv, "field 'titleLabel'");
    // Both lookup and cast get the field name, so the Finder can report which field failed.
    target.titleLabel = finder.castView(view, R.id.film_title_tv, "field 'titleLabel'");
    view = finder.findRequiredView(source, R.id.film_year_tv, "field 'yearLabel'");
    target.yearLabel = finder.castView(view, R.id.film_year_tv, "field 'yearLabel'");
    view = finder.findRequiredView(source, R.id.film_genre_tv, "field 'genreLabel'");
    target.genreLabel = finder.castView(view, R.id.film_genre_tv, "field 'genreLabel'");
    view = finder.findRequiredView(source, R.id.film_description_expandable_tv, "field 'descriptionLabel'");
    target.descriptionLabel = finder.castView(view, R.id.film_description_expandable_tv, "field 'descriptionLabel'");
  }

  /**
   * After this the labels are null, so showShort or show must not be called until bind runs again.
   */
  @Override public void unbind(T target) {
    target.titleLabel = null;
    target.yearLabel = null;
    target.genreLabel = null;
    target.descriptionLabel = null;
  }
}
