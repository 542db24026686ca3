/*
 * Binds InfoView's layout field to the view with id main_content in the given source. The lookup
 * is required, so binding fails when the layout lacks that view. unbind clears the field.
 */
package com.tortetec.peersremote.presentation.screens.base;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class InfoView$$ViewBinder<T extends InfoView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_content, "field 'layout'");
    target.layout = finder.castView(view, R.id.main_content, "field 'layout'");
  }

  @Override public void unbind(T target) {
    target.layout = null;
  }
}
