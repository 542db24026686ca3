/*
 * Binds the volume container and its empty and full bars into VolumeIndicatorView by id from the
 * layout, storing them as plain View without casting, and clears all three on unbind so the views
 * are no longer referenced.
 */
package com.tortetec.peersremote.presentation.bottom_panel.components;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class VolumeIndicatorView$$ViewBinder<T extends VolumeIndicatorView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.volume_layout, "field 'volumeLayout'");
    target.volumeLayout = view;
    view = finder.findRequiredView(source, R.id.volume_empty, "field 'volumeEmpty'");
    target.volumeEmpty = view;
    view = finder.findRequiredView(source, R.id.volume_full, "field 'volumeFull'");
    target.volumeFull = view;
  }

  @Override public void unbind(T target) {
    target.volumeLayout = null;
    target.volumeEmpty = null;
    target.volumeFull = null;
  }
}
