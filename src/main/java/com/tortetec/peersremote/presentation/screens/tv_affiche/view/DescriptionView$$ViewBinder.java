/*
 * Binds DescriptionView's container field to the same info_blocks view group that ContainerView
 * uses, and nulls it on unbind.
 */
package com.tortetec.peersremote.presentation.screens.tv_affiche.view;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class DescriptionView$$ViewBinder<T extends DescriptionView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.info_blocks, "field 'container'");
    target.container = finder.castView(view, R.id.info_blocks, "field 'container'");
  }

  @Override
  public void unbind(T target) {
    target.container = null;
  }
}
