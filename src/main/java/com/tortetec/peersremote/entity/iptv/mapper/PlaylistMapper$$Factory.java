/*
 * Toothpick factory giving a fresh PlaylistMapper per createInstance call; the mapper has no
 * dependencies, and the factory declares neither a scope nor a singleton binding.
 */
package com.tortetec.peersremote.entity.iptv.mapper;

import toothpick.Factory;
import toothpick.Scope;

public final class PlaylistMapper$$Factory implements Factory<PlaylistMapper> {
  @Override
  public PlaylistMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new PlaylistMapper();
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
