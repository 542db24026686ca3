/*
 * Binds a poster item's views to the fields of a PosterHolder and clears them again on unbind. The
 * card, image and name must exist in every poster layout, while the two labels, progress bar, logo
 * and play button are optional, so the fields for those stay null when the layout omits them.
 */
package com.tortetec.peersremote.presentation.components.list;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class PosterHolder$$ViewBinder<T extends PosterHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing required id makes ButterKnife throw, naming the field from the description string.
    view = finder.findRequiredView(source, R.id.poster_card, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.poster_card, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.poster_img, "field 'posterImage'");
    target.posterImage = finder.castView(view, R.id.poster_img, "field 'posterImage'");
    view = finder.findRequiredView(source, R.id.poster_tv, "field 'posterName'");
    target.posterName = finder.castView(view, R.id.poster_tv, "field 'posterName'");
    // Optional lookups give null for an absent id, and the cast keeps that null.
    view = finder.findOptionalView(source, R.id.poster_top_label, null);
    target.posterTopLabel = finder.castView(view, R.id.poster_top_label, "field 'posterTopLabel'");
    view = finder.findOptionalView(source, R.id.poster_bottom_label, null);
    target.posterBottomLabel = finder.castView(view, R.id.poster_bottom_label, "field 'posterBottomLabel'");
    view = finder.findOptionalView(source, R.id.poster_progress, null);
    target.posterProgress = finder.castView(view, R.id.poster_progress, "field 'posterProgress'");
    view = finder.findOptionalView(source, R.id.logo_img, null);
    target.logoImage = finder.castView(view, R.id.logo_img, "field 'logoImage'");
    view = finder.findOptionalView(source, R.id.play_button, null);
    // The play button may be any kind of view, so it is stored uncast.
    target.playButton = view;
  }

  /**
   * Clears all eight references, whether required or optional.
   */
  @Override public void unbind(T target) {
    target.cardView = null;
    target.posterImage = null;
    target.posterName = null;
    target.posterTopLabel = null;
    target.posterBottomLabel = null;
    target.posterProgress = null;
    target.logoImage = null;
    target.playButton = null;
  }
}
