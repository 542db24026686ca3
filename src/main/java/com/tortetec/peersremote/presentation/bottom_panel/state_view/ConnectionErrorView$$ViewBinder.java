/*
 * Attaches debouncing click listeners to the error content's repeat and find buttons, which call
 * repeatConnection and discover on a ConnectionErrorView. No view is stored in a field.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortetec.peersremote.R;

public class ConnectionErrorView$$ViewBinder<T extends ConnectionErrorView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.b_repeat, "method 'repeatConnection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.repeatConnection();
      }
    });
    view = finder.findRequiredView(source, R.id.b_find, "method 'discover'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.discover();
      }
    });
  }

  /**
   * Left empty because bind assigns no fields; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
  }
}
