/*
 * Sets RelatedView's picasso field to the Picasso instance that the given Toothpick scope supplies
 * during injection.
 */
package com.tortetec.peersremote.presentation.screens.tv_affiche.view;

import com.squareup.picasso.Picasso;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RelatedView$$MemberInjector implements MemberInjector<RelatedView> {
  @Override public void inject(RelatedView target, Scope scope) {
    target.picasso = scope.getInstance(Picasso.class);
  }
}
