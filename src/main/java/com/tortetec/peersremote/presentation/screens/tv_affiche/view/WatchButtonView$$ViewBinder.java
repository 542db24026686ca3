/*
 * Binds WatchButtonView's button, background and label views from the given source and clears them
 * on unbind. Every id is required, so a layout without any of them makes binding fail.
 */
package com.tortetec.peersremote.presentation.screens.tv_affiche.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class WatchButtonView$$ViewBinder<T extends WatchButtonView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn, "field 'buttonView'");
    // buttonView and buttonBackground are plain View fields, so they are assigned directly; only
    // the label is cast to TextView.
    target.buttonView = view;
    view = finder.findRequiredView(source, R.id.btn_background, "field 'buttonBackground'");
    target.buttonBackground = view;
    view = finder.findRequiredView(source, R.id.btn_label, "field 'watchButtonLabel'");
    target.watchButtonLabel = finder.castView(view, R.id.btn_label, "field 'watchButtonLabel'");
  }

  @Override public void unbind(T target) {
    target.buttonView = null;
    target.buttonBackground = null;
    target.watchButtonLabel = null;
  }
}
