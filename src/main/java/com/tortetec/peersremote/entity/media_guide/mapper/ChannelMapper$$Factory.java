/*
 * Toothpick factory that resolves a TelecastMapper from the requesting scope and passes it to a
 * new ChannelMapper; no scope or singleton annotation is reported, so nothing is cached here.
 */
package com.tortetec.peersremote.entity.media_guide.mapper;

import toothpick.Factory;
import toothpick.Scope;

public final class ChannelMapper$$Factory implements Factory<ChannelMapper> {
  @Override
  public ChannelMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TelecastMapper param1 = targetScope.getInstance(TelecastMapper.class);
    return new ChannelMapper(param1);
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
