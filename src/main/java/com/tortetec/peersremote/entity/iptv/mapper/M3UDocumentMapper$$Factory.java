/*
 * Toothpick factory for M3UDocumentMapper, which takes no dependencies, so each createInstance
 * call constructs a new mapper; the factory reports no scope or singleton annotation.
 */
package com.tortetec.peersremote.entity.iptv.mapper;

import toothpick.Factory;
import toothpick.Scope;

public final class M3UDocumentMapper$$Factory implements Factory<M3UDocumentMapper> {
  @Override
  public M3UDocumentMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new M3UDocumentMapper();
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
