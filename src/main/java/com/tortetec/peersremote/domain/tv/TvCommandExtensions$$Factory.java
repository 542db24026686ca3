/*
 * Toothpick factory for TvCommandExtensions: createInstance fetches TvCommands from the scope
 * passed in and gives it to the constructor. getTargetScope leaves that scope unchanged, and both
 * annotation checks answer false, so no scope binding is declared.
 */
package com.tortetec.peersremote.domain.tv;

import toothpick.Factory;
import toothpick.Scope;

public final class TvCommandExtensions$$Factory implements Factory<TvCommandExtensions> {
  @Override
  public TvCommandExtensions createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.tortetec.peersremote.domain.tv.TvCommands param1 = scope.getInstance(com.tortetec.peersremote.domain.tv.TvCommands.class);
    return new TvCommandExtensions(param1);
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
