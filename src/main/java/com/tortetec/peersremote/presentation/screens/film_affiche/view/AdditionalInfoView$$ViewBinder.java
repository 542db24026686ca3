/*
 * Wires the seven @Bind fields of AdditionalInfoView to views found by id through ButterKnife's
 * Finder, and clears them again in unbind. Each bind step looks up one view in source and stores
 * it on the target; the two content fields go through castView because they are declared as
 * TextView.
 */
package com.tortetec.peersremote.presentation.screens.film_affiche.view;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class AdditionalInfoView$$ViewBinder<T extends com.tortetec.peersremote.presentation.screens.film_affiche.view.AdditionalInfoView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is passed so the Finder can name the field if the id is not present in
    // source.
    view = finder.findRequiredView(source, R.id.film_additional_info_block, "field 'additionalBlock'");
    target.additionalBlock = view;
    view = finder.findRequiredView(source, R.id.film_directors_layout, "field 'directorsLayout'");
    target.directorsLayout = view;
    view = finder.findRequiredView(source, R.id.film_directors_title, "field 'directorsTitle'");
    target.directorsTitle = view;
    view = finder.findRequiredView(source, R.id.film_directors_content, "field 'directorsContent'");
    // castView turns the plain View into the field's declared TextView type; the layout and title
    // fields are typed View and need no cast.
    target.directorsContent = finder.castView(view, R.id.film_directors_content, "field 'directorsContent'");
    view = finder.findRequiredView(source, R.id.film_actors_layout, "field 'actorsLayout'");
    target.actorsLayout = view;
    view = finder.findRequiredView(source, R.id.film_actors_title, "field 'actorsTitle'");
    target.actorsTitle = view;
    view = finder.findRequiredView(source, R.id.film_actors_content, "field 'actorsContent'");
    target.actorsContent = finder.castView(view, R.id.film_actors_content, "field 'actorsContent'");
  }

  /**
   * Nulls every field so the target no longer holds the views; show must not run after this until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.additionalBlock = null;
    target.directorsLayout = null;
    target.directorsTitle = null;
    target.directorsContent = null;
    target.actorsLayout = null;
    target.actorsTitle = null;
    target.actorsContent = null;
  }
}
