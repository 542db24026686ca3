/*
 * Sets SideMenuView's bottomViewControl from the given Toothpick scope; SideMenuView's constructor
 * triggers this through Toothpick.inject with the app scope.
 */
package com.tortetec.peersremote.presentation.screens.base;

import com.tortetec.peersremote.domain.tv.BottomViewControl;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SideMenuView$$MemberInjector implements MemberInjector<SideMenuView> {
  @Override public void inject(SideMenuView target, Scope scope) {
    target.bottomViewControl = scope.getInstance(BottomViewControl.class);
  }
}
