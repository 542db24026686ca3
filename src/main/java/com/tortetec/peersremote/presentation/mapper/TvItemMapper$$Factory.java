/*
 * Toothpick factory that builds a TvItemMapper with the TvSettings taken from the requesting
 * scope. With no scope annotation it builds in whatever scope asks, and it is not marked to be
 * kept as a singleton.
 */
package com.tortetec.peersremote.presentation.mapper;

import toothpick.Factory;
import toothpick.Scope;

public final class TvItemMapper$$Factory implements Factory<TvItemMapper> {
  @Override
  public TvItemMapper createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.tortetec.peersremote.domain.tv.TvSettings param1 = scope.getInstance(com.tortetec.peersremote.domain.tv.TvSettings.class);
    return new TvItemMapper(param1);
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
