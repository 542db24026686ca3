/*
 * Toothpick factory giving a new TvShowMapper for each createInstance call; the mapper takes no
 * dependencies and the factory reports neither scope nor singleton annotations.
 */
package com.tortetec.peersremote.entity.media_guide.mapper;

import toothpick.Factory;
import toothpick.Scope;

public final class TvShowMapper$$Factory implements Factory<TvShowMapper> {
  @Override
  public TvShowMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new TvShowMapper();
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
