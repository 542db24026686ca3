/*
 * Fills the picasso field of a BottomViewContentImpl from the given Toothpick scope. The content's
 * constructor reaches this through Toothpick.inject with the application scope, before
 * setLogo(String) can use the field.
 */
package com.tortetec.peersremote.presentation.components.view.bottom_view;

import com.squareup.picasso.Picasso;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Inject members of com.tortetec.peersremote.presentation.components.view.bottom_view.BottomViewContentImpl.
 */
@SuppressWarnings({ "unchecked", "UnnecessaryLocalVariable" })
public final class BottomViewContentImpl$$MemberInjector implements MemberInjector<BottomViewContentImpl> {
  @Override public void inject(BottomViewContentImpl target, Scope scope) {
    target.picasso = scope.getInstance(Picasso.class);
  }
}
