/*
 * Sets ToolbarView's picasso field to the Picasso instance that the given Toothpick scope supplies
 * during injection.
 */
package com.tortetec.peersremote.presentation.screens.tv_affiche.view;

import com.squareup.picasso.Picasso;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ToolbarView$$MemberInjector implements MemberInjector<ToolbarView> {
  @Override public void inject(ToolbarView target, Scope scope) {
    target.picasso = scope.getInstance(Picasso.class);
  }
}
