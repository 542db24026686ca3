/*
 * Binds the views of a search-result row to the fields of a PeersTvSearchHolder and clears them
 * again on unbind. Five views are looked up as required and three as optional, so one holder class
 * can serve layouts that omit the subtitle, channel logo or date. The descriptive strings appear
 * only in the error ButterKnife raises when a view is missing or has the wrong type.
 */
package com.tortetec.peersremote.presentation.components.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class PeersTvSearchHolder$$ViewBinder<T extends PeersTvSearchHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails here if the inflated layout has no view with this id, so every layout
    // used with this holder must contain it.
    view = finder.findRequiredView(source, R.id.logo_img, "field 'logoImage'");
    target.logoImage = finder.castView(view, R.id.logo_img, "field 'logoImage'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleLabel'");
    target.titleLabel = finder.castView(view, R.id.title_tv, "field 'titleLabel'");
    view = finder.findRequiredView(source, R.id.header_layout, "field 'headerLayout'");
    // Header and separator are typed as plain View, so no cast is needed.
    target.headerLayout = view;
    view = finder.findRequiredView(source, R.id.separator, "field 'separator'");
    target.separator = view;
    view = finder.findRequiredView(source, R.id.category_label, "field 'categoryLabel'");
    target.categoryLabel = finder.castView(view, R.id.category_label, "field 'categoryLabel'");
    // findOptionalView gives null when the id is absent, and casting null keeps the field null,
    // which is why these fields are marked @Nullable in the holder.
    view = finder.findOptionalView(source, R.id.subtitle_tv, null);
    target.subtitleLabel = finder.castView(view, R.id.subtitle_tv, "field 'subtitleLabel'");
    view = finder.findOptionalView(source, R.id.channel_logo_img, null);
    target.channelLogoImage = finder.castView(view, R.id.channel_logo_img, "field 'channelLogoImage'");
    view = finder.findOptionalView(source, R.id.date_tv, null);
    target.dateLabel = finder.castView(view, R.id.date_tv, "field 'dateLabel'");
  }

  /**
   * Drops all eight view references so the holder no longer points at the views once unbound.
   */
  @Override public void unbind(T target) {
    target.logoImage = null;
    target.titleLabel = null;
    target.headerLayout = null;
    target.separator = null;
    target.categoryLabel = null;
    target.subtitleLabel = null;
    target.channelLogoImage = null;
    target.dateLabel = null;
  }
}
