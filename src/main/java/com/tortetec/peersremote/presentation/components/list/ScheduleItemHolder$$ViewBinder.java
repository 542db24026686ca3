/*
 * Binds the two text views of a schedule row into a ScheduleItemHolder and later clears them. bind
 * finds each required view by id in the source and casts it into the matching target field, and
 * unbind nulls the same fields.
 */
package com.tortetec.peersremote.presentation.components.list;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

// Generated code from Butter Knife. Do not modify!
public class ScheduleItemHolder$$ViewBinder<T extends ScheduleItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field text appears in the error raised when an id is missing from the row layout,
   * so both ids must exist there.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeLabel'");
    target.timeLabel = finder.castView(view, R.id.time_tv, "field 'timeLabel'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleLabel'");
    target.titleLabel = finder.castView(view, R.id.title_tv, "field 'titleLabel'");
  }

  /**
   * Nulls every field that bind set, so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.timeLabel = null;
    target.titleLabel = null;
  }
}
