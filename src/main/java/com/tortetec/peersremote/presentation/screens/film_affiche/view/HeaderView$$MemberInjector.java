/*
 * Sets HeaderView's picasso field from the given Toothpick scope; HeaderView's constructor runs
 * this through Toothpick.inject with the app scope.
 */
package com.tortetec.peersremote.presentation.screens.film_affiche.view;

import com.squareup.picasso.Picasso;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class HeaderView$$MemberInjector implements MemberInjector<com.tortetec.peersremote.presentation.screens.film_affiche.view.HeaderView> {
  @Override public void inject(com.tortetec.peersremote.presentation.screens.film_affiche.view.HeaderView target, Scope scope) {
    target.picasso = (Picasso) scope.getInstance(Picasso.class);
  }
}
