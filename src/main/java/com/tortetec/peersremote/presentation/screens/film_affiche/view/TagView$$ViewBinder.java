/*
 * Connects a TagView's fields to views found under a layout root. bind looks up each of the four
 * views by id and assigns it, casting the flow layout to its declared type, and unbind sets the
 * same four fields back to null.
 */
package com.tortetec.peersremote.presentation.screens.film_affiche.view;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class TagView$$ViewBinder<T extends TagView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field, so that the lookup's failure report for a missing id says
    // which field it was for.
    view = finder.findRequiredView(source, R.id.tag_splash, "field 'splashContent'");
    target.splashContent = view;
    view = finder.findRequiredView(source, R.id.tag_splash_background, "field 'splashContainer'");
    target.splashContainer = view;
    view = finder.findRequiredView(source, R.id.flow_layout, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.flow_layout, "field 'flowLayout'");
    view = finder.findRequiredView(source, R.id.tag_splash_find_btn, "field 'findButton'");
    target.findButton = view;
  }

  @Override public void unbind(final T target) {
    target.splashContent = null;
    target.splashContainer = null;
    target.flowLayout = null;
    target.findButton = null;
  }
}
