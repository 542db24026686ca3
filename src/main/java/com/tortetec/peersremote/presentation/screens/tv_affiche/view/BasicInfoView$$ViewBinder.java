/*
 * Binds BasicInfoView's poster image, title and time fields to their views by id, and nulls them
 * again on unbind. Each lookup is required, so a missing view fails during bind, and the quoted
 * string names the affected field in that failure.
 */
package com.tortetec.peersremote.presentation.screens.tv_affiche.view;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class BasicInfoView$$ViewBinder<T extends BasicInfoView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.small_picture_img, "field 'posterImage'");
    target.posterImage = finder.castView(view, R.id.small_picture_img, "field 'posterImage'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleLabel'");
    target.titleLabel = finder.castView(view, R.id.title_tv, "field 'titleLabel'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeLabel'");
    target.timeLabel = finder.castView(view, R.id.time_tv, "field 'timeLabel'");
  }

  @Override
  public void unbind(T target) {
    target.posterImage = null;
    target.titleLabel = null;
    target.timeLabel = null;
  }
}
