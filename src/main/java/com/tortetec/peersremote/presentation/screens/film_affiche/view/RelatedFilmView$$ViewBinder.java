/*
 * Connects RelatedFilmView's block, list and all button to their views under the source, and
 * clears them on unbind. findRequiredView fails if an id is missing; only the list is cast, to
 * RecyclerView.
 */
package com.tortetec.peersremote.presentation.screens.film_affiche.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class RelatedFilmView$$ViewBinder<T extends com.tortetec.peersremote.presentation.screens.film_affiche.view.RelatedFilmView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.film_related_block, "field 'relatedBlock'");
    target.relatedBlock = view;
    view = finder.findRequiredView(source, R.id.film_related_rv, "field 'relatedList'");
    target.relatedList = (RecyclerView) finder.castView(view, R.id.film_related_rv, "field 'relatedList'");
    view = finder.findRequiredView(source, R.id.film_related_all_btn, "field 'relatedAllButton'");
    // The button gets its click listener later, in RelatedFilmView.show.
    target.relatedAllButton = view;
  }

  @Override public void unbind(T target) {
    target.relatedBlock = null;
    target.relatedList = null;
    target.relatedAllButton = null;
  }
}
