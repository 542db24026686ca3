/*
 * Toothpick factory that builds a fresh TelecastImageMapper per createInstance call; the mapper
 * has no injected dependencies and the factory declares no scope or singleton binding.
 */
package com.tortetec.peersremote.entity.media_guide.mapper;

import toothpick.Factory;
import toothpick.Scope;

public final class TelecastImageMapper$$Factory implements Factory<TelecastImageMapper> {
  @Override
  public TelecastImageMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new TelecastImageMapper();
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
