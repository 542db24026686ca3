/*
 * Wires the four views of a starred row into a StarredHolder: two text labels and two images. Each
 * is found by id as a required view and cast to its field's type. unbind nulls the same four
 * fields so the holder drops its view references.
 */
package com.tortetec.peersremote.presentation.components.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

// Generated code from Butter Knife. Do not modify!
public class StarredHolder$$ViewBinder<T extends StarredHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each quoted field name goes into the error raised when that id is missing from the inflated
   * layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleLabel'");
    target.titleLabel = finder.castView(view, R.id.title_tv, "field 'titleLabel'");
    view = finder.findRequiredView(source, R.id.subtitle_tv, "field 'subtitleLabel'");
    target.subtitleLabel = finder.castView(view, R.id.subtitle_tv, "field 'subtitleLabel'");
    view = finder.findRequiredView(source, R.id.logo_img, "field 'logoImage'");
    target.logoImage = finder.castView(view, R.id.logo_img, "field 'logoImage'");
    view = finder.findRequiredView(source, R.id.star_img, "field 'starImage'");
    target.starImage = finder.castView(view, R.id.star_img, "field 'starImage'");
  }

  /**
   * Clears all four fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.titleLabel = null;
    target.subtitleLabel = null;
    target.logoImage = null;
    target.starImage = null;
  }
}
