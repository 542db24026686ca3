/*
 * Connects HeaderView's posterImage and shotImage to their ImageViews under the source and clears
 * both on unbind. It fails if either id is missing or is not an ImageView.
 */
package com.tortetec.peersremote.presentation.screens.film_affiche.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class HeaderView$$ViewBinder<T extends com.tortetec.peersremote.presentation.screens.film_affiche.view.HeaderView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.film_poster_img, "field 'posterImage'");
    target.posterImage = (ImageView) finder.castView(view, R.id.film_poster_img, "field 'posterImage'");
    view = finder.findRequiredView(source, R.id.film_shot_img, "field 'shotImage'");
    // HeaderView.onCreate hands shotImage to the slideshow, so this must be bound before then.
    target.shotImage = (ImageView) finder.castView(view, R.id.film_shot_img, "field 'shotImage'");
  }

  @Override public void unbind(T target) {
    target.posterImage = null;
    target.shotImage = null;
  }
}
