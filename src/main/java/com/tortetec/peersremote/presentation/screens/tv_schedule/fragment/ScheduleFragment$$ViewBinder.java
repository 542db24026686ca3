/*
 * Connects ScheduleFragment's four view fields to the schedule list and the empty-placeholder
 * views under a given source, and clears them again on unbind.
 */
package com.tortetec.peersremote.presentation.screens.tv_schedule.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class ScheduleFragment$$ViewBinder<T extends ScheduleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and castView converts the
    // found view to the field's type, here RecyclerView.
    view = finder.findRequiredView(source, R.id.schedule_rv, "field 'scheduleList'");
    target.scheduleList = finder.castView(view, R.id.schedule_rv, "field 'scheduleList'");
    view = finder.findRequiredView(source, R.id.empty_placeholder, "field 'emptyPlaceholder'");
    // The placeholder container is kept as a plain View, so no cast is needed.
    target.emptyPlaceholder = view;
    view = finder.findRequiredView(source, R.id.empty_placeholder_icon, "field 'emptyPlaceholderImage'");
    target.emptyPlaceholderImage = finder.castView(view, R.id.empty_placeholder_icon, "field 'emptyPlaceholderImage'");
    view = finder.findRequiredView(source, R.id.empty_placeholder_text, "field 'emptyPlaceholderLabel'");
    target.emptyPlaceholderLabel = finder.castView(view, R.id.empty_placeholder_text, "field 'emptyPlaceholderLabel'");
  }

  @Override public void unbind(T target) {
    // Dropping the references keeps the fragment from holding views of a layout it no longer
    // shows.
    target.scheduleList = null;
    target.emptyPlaceholder = null;
    target.emptyPlaceholderImage = null;
    target.emptyPlaceholderLabel = null;
  }
}
