/*
 * Binds WatchButtonView's two fields. bind finds the button block and the button container by id,
 * casting the container to the field's ViewGroup type, and unbind sets both fields back to null.
 */
package com.tortetec.peersremote.presentation.screens.film_affiche.view;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class WatchButtonView$$ViewBinder<T extends WatchButtonView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.film_watch_button_block, "field 'watchButtonBlock'");
    target.watchButtonBlock = view;
    view = finder.findRequiredView(source, R.id.film_watch_button_layout, "field 'contentLayout'");
    // castView checks the found view against the field's type and names the field if the cast
    // fails.
    target.contentLayout = finder.castView(view, R.id.film_watch_button_layout, "field 'contentLayout'");
  }

  @Override public void unbind(final T target) {
    target.watchButtonBlock = null;
    target.contentLayout = null;
  }
}
