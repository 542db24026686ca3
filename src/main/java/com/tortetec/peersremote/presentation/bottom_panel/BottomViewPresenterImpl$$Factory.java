/*
 * Builds a BottomViewPresenterImpl for Toothpick by resolving the TvConnection it needs from the
 * given scope and passing it to the constructor.
 */
package com.tortetec.peersremote.presentation.bottom_panel;

import toothpick.Factory;
import toothpick.Scope;

public final class BottomViewPresenterImpl$$Factory implements Factory<BottomViewPresenterImpl> {
  @Override
  public BottomViewPresenterImpl createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so the TvConnection is looked up in the caller's
    // own scope.
    scope = getTargetScope(scope);
    com.tortetec.peersremote.domain.tv.TvConnection param1 = scope.getInstance(com.tortetec.peersremote.domain.tv.TvConnection.class);
    return new BottomViewPresenterImpl(param1);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
