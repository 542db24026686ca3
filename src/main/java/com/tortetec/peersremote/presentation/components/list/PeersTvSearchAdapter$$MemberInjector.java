/*
 * Toothpick injector for the search adapter; it fills the package-visible picasso field with the
 * Picasso instance from the given scope.
 */
package com.tortetec.peersremote.presentation.components.list;

import com.squareup.picasso.Picasso;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PeersTvSearchAdapter$$MemberInjector implements MemberInjector<PeersTvSearchAdapter> {
  @Override public void inject(PeersTvSearchAdapter target, Scope scope) {
    target.picasso = scope.getInstance(Picasso.class);
  }
}
