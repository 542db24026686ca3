/*
 * Toothpick factory for TvDialogs: the scope supplies a TvRepository and a TvCommands, which go to
 * the constructor in that order.
 */
package com.tortetec.peersremote.domain.tv.monitor.dialogs;

import toothpick.Factory;
import toothpick.Scope;

public final class TvDialogs$$Factory implements Factory<TvDialogs> {
  @Override
  public TvDialogs createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.tortetec.peersremote.entity.tv.TvRepository param1 = scope.getInstance(com.tortetec.peersremote.entity.tv.TvRepository.class);
    com.tortetec.peersremote.domain.tv.TvCommands param2 = scope.getInstance(com.tortetec.peersremote.domain.tv.TvCommands.class);
    return new TvDialogs(param1, param2);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Both flags are false: no scope annotation and no singleton mark, and each createInstance
    // call builds a new TvDialogs.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
