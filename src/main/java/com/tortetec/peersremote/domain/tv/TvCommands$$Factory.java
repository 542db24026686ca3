/*
 * Toothpick factory that builds TvCommands from the TvRepository the given scope supplies. The
 * scope is used exactly as passed in, and both scope-annotation flags are false, so the class
 * declares no scope binding.
 */
package com.tortetec.peersremote.domain.tv;

import toothpick.Factory;
import toothpick.Scope;

public final class TvCommands$$Factory implements Factory<TvCommands> {
  @Override
  public TvCommands createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.tortetec.peersremote.entity.tv.TvRepository param1 = scope.getInstance(com.tortetec.peersremote.entity.tv.TvRepository.class);
    return new TvCommands(param1);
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
