/*
 * Binds the three views SeekViewImpl uses from the source layout by id: the seek bar and the
 * current and total time labels, cast to the field types.
 */
package com.tortetec.peersremote.presentation.bottom_panel.components;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class SeekViewImpl$$ViewBinder<T extends SeekViewImpl> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not found, and the description names the field that
    // was being bound.
    view = finder.findRequiredView(source, R.id.seekbar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seekbar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.cur_time_tv, "field 'currentTime'");
    target.currentTime = finder.castView(view, R.id.cur_time_tv, "field 'currentTime'");
    view = finder.findRequiredView(source, R.id.total_time_tv, "field 'totalTime'");
    target.totalTime = finder.castView(view, R.id.total_time_tv, "field 'totalTime'");
  }

  /**
   * Clearing the fields drops the references to the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.seekBar = null;
    target.currentTime = null;
    target.totalTime = null;
  }
}
