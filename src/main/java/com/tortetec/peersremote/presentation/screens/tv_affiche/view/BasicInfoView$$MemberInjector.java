/*
 * Fills BasicInfoView's injected Picasso field from the given Toothpick scope; BasicInfoView's
 * constructor triggers it through Toothpick.inject.
 */
package com.tortetec.peersremote.presentation.screens.tv_affiche.view;

import com.squareup.picasso.Picasso;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector of {@link com.tortetec.peersremote.presentation.screens.tv_affiche.view.BasicInfoView}.
 */
public final class BasicInfoView$$MemberInjector implements MemberInjector<BasicInfoView> {

  @Override public void inject(BasicInfoView target, Scope scope) {
    target.picasso = scope.getInstance(Picasso.class);
  }

}
