/*
 * Wires the five view fields of a DiscoveryView from an inflated layout source and clears them
 * again. bind looks up each view by id through the finder and casts the ones declared with a
 * specific widget type. unbind nulls the same fields so the target no longer holds those views.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class DiscoveryView$$ViewBinder<T extends DiscoveryView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_placeholder, "field 'placeholder'");
    target.placeholder = view;
    view = finder.findRequiredView(source, R.id.empty_placeholder_icon, "field 'placeholderIcon'");
    // castView narrows the found view to the field's declared widget type, with the field name in
    // the message used if that fails.
    target.placeholderIcon = finder.castView(view, R.id.empty_placeholder_icon, "field 'placeholderIcon'");
    view = finder.findRequiredView(source, R.id.empty_placeholder_text, "field 'placeholderText'");
    target.placeholderText = finder.castView(view, R.id.empty_placeholder_text, "field 'placeholderText'");
    view = finder.findRequiredView(source, R.id.b_manual_input, "field 'manualInputButton'");
    target.manualInputButton = view;
    view = finder.findRequiredView(source, R.id.tv_list, "field 'tvList'");
    target.tvList = finder.castView(view, R.id.tv_list, "field 'tvList'");
  }

  @Override public void unbind(final T target) {
    target.placeholder = null;
    target.placeholderIcon = null;
    target.placeholderText = null;
    target.manualInputButton = null;
    target.tvList = null;
  }
}
