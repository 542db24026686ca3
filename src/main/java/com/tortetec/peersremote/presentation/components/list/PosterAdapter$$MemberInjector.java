/*
 * Toothpick injector that fills the adapter's Picasso field from the given scope.
 */
package com.tortetec.peersremote.presentation.components.list;

import com.squareup.picasso.Picasso;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PosterAdapter$$MemberInjector implements MemberInjector<PosterAdapter> {
  @Override public void inject(PosterAdapter target, Scope scope) {
    target.picasso = scope.getInstance(Picasso.class);
  }
}
