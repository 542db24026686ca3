/*
 * Binds SplashActivity's version label to its layout view by id, failing if that view is missing,
 * and clears the reference on unbind.
 */
package com.tortetec.peersremote.presentation.screens.splash;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class SplashActivity$$ViewBinder<T extends com.tortetec.peersremote.presentation.screens.splash.SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.version_label, "field 'versionLabel'");
    target.versionLabel = finder.castView(view, R.id.version_label, "field 'versionLabel'");
  }

  @Override
  public void unbind(T target) {
    target.versionLabel = null;
  }
}
