/*
 * Toothpick member injector for SearchBox: inject fills its picasso field from the given scope,
 * and SearchBox's constructors run it through Toothpick.inject with the app scope.
 */
package com.tortetec.peersremote.presentation.components.view;

import com.squareup.picasso.Picasso;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector for com.tortetec.peersremote.presentation.components.view.SearchBox
 */
public final class SearchBox$$MemberInjector implements MemberInjector<SearchBox> {
  @Override public void inject(SearchBox target, Scope scope) {
    target.picasso = scope.getInstance(Picasso.class);
  }

}
