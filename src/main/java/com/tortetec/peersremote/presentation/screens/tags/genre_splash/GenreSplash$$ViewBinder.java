/*
 * Looks up the four views behind GenreSplash's annotated fields in the given source and stores
 * them on the target, failing if any required id is missing; unbind sets those same four fields
 * back to null.
 */
package com.tortetec.peersremote.presentation.screens.tags.genre_splash;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class GenreSplash$$ViewBinder<T extends GenreSplash> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tag_splash_background, "field 'background'");
    target.background = view;
    view = finder.findRequiredView(source, R.id.tag_splash, "field 'contentLayout'");
    target.contentLayout = view;
    view = finder.findRequiredView(source, R.id.tag_splash_find_btn, "field 'button'");
    target.button = view;
    view = finder.findRequiredView(source, R.id.flow_layout, "field 'flowLayout'");
    // Only flowLayout needs a cast, because its field is typed FlowLayout rather than plain View.
    target.flowLayout = finder.castView(view, R.id.flow_layout, "field 'flowLayout'");
  }

  @Override public void unbind(T target) {
    target.background = null;
    target.contentLayout = null;
    target.button = null;
    target.flowLayout = null;
  }
}
