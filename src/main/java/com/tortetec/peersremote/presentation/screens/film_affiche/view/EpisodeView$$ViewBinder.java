/*
 * Connects EpisodeView's three episode fields to the views with these ids under the source, and
 * clears them on unbind. bind must run before EpisodeView uses any of these fields.
 */
package com.tortetec.peersremote.presentation.screens.film_affiche.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class EpisodeView$$ViewBinder<T extends com.tortetec.peersremote.presentation.screens.film_affiche.view.EpisodeView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing; the block and the button stay plain Views.
    view = finder.findRequiredView(source, R.id.film_episodes_block, "field 'episodeBlock'");
    target.episodeBlock = view;
    view = finder.findRequiredView(source, R.id.film_episodes_rv, "field 'episodeList'");
    // castView fails unless the view is a RecyclerView.
    target.episodeList = (RecyclerView) finder.castView(view, R.id.film_episodes_rv, "field 'episodeList'");
    view = finder.findRequiredView(source, R.id.film_episodes_all_btn, "field 'episodeAllButton'");
    target.episodeAllButton = view;
  }

  @Override public void unbind(T target) {
    target.episodeBlock = null;
    target.episodeList = null;
    target.episodeAllButton = null;
  }
}
