/*
 * Binds ToolbarView's logo image, title label and schedule button to the views with the matching
 * ids in the given source, and nulls all three on unbind. Each lookup is required, so binding
 * fails if any of those ids is missing from the layout.
 */
package com.tortetec.peersremote.presentation.screens.tv_affiche.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class ToolbarView$$ViewBinder<T extends ToolbarView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_logo, "field 'channelLogo'");
    target.channelLogo = finder.castView(view, R.id.toolbar_logo, "field 'channelLogo'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'channelTitle'");
    target.channelTitle = finder.castView(view, R.id.toolbar_title, "field 'channelTitle'");
    view = finder.findRequiredView(source, R.id.schedule_btn, "field 'scheduleButton'");
    // scheduleButton is declared as a plain View, so it is assigned without castView.
    target.scheduleButton = view;
  }

  /**
   * Nulling the fields drops the target's references to the bound views.
   */
  @Override public void unbind(T target) {
    target.channelLogo = null;
    target.channelTitle = null;
    target.scheduleButton = null;
  }
}
