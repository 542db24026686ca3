/*
 * Assigns the rate prompt's three views to a RateComponent by id. bind sets each package-visible
 * field, and unbind sets the same three fields back to null.
 */
package com.tortetec.peersremote.presentation.screens.main.view;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class RateComponent$$ViewBinder<T extends RateComponent> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing, findRequiredView throws, naming the field from this description
    // string.
    view = finder.findRequiredView(source, R.id.rate_layout, "field 'rateLayout'");
    target.rateLayout = view;
    view = finder.findRequiredView(source, R.id.rate_button, "field 'rateButton'");
    target.rateButton = view;
    view = finder.findRequiredView(source, R.id.rate_close_button, "field 'closeButton'");
    target.closeButton = view;
  }

  @Override public void unbind(T target) {
    target.rateLayout = null;
    target.rateButton = null;
    target.closeButton = null;
  }
}
