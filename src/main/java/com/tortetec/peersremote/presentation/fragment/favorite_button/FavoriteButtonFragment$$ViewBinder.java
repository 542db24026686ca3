/*
 * Binds the two views of the favorite fragment's layout to the fragment's fields, and clears them
 * again on unbind. Bind must run before the fragment touches either field. Each lookup fails with
 * its field description if the id is missing, so a renamed id shows up when binding.
 */
package com.tortetec.peersremote.presentation.fragment.favorite_button;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class FavoriteButtonFragment$$ViewBinder<T extends com.tortetec.peersremote.presentation.fragment.favorite_button.FavoriteButtonFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.favorite_button, "field 'favoriteButton'");
    target.favoriteButton = finder.castView(view, R.id.favorite_button, "field 'favoriteButton'");
    view = finder.findRequiredView(source, R.id.favorite_progress, "field 'favoriteProgress'");
    target.favoriteProgress = view;
  }

  /**
   * Nulls both fields so the fragment keeps no references to a destroyed view.
   */
  @Override public void unbind(T target) {
    target.favoriteButton = null;
    target.favoriteProgress = null;
  }
}
