/*
 * Toothpick factory creating a new media guide DateMapper on each call; the mapper needs nothing
 * from the scope, and no scope or singleton annotation applies.
 */
package com.tortetec.peersremote.entity.media_guide.mapper;

import toothpick.Factory;
import toothpick.Scope;

public final class DateMapper$$Factory implements Factory<DateMapper> {
  @Override
  public DateMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new DateMapper();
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
