/*
 * Binds RelatedView's container field to the info_blocks view found in the given source, and
 * clears that field again on unbind.
 */
package com.tortetec.peersremote.presentation.screens.tv_affiche.view;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class RelatedView$$ViewBinder<T extends RelatedView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this field description if info_blocks is absent, so any layout
    // bound here must contain that id.
    view = finder.findRequiredView(source, R.id.info_blocks, "field 'container'");
    target.container = finder.castView(view, R.id.info_blocks, "field 'container'");
  }

  @Override public void unbind(T target) {
    target.container = null;
  }
}
