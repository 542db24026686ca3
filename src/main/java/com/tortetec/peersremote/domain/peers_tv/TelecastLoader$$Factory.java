/*
 * Toothpick factory for TelecastLoader. createInstance asks the given scope for a
 * MediaGuideRepository and passes it to the constructor, so every call builds a new loader.
 */
package com.tortetec.peersremote.domain.peers_tv;

import toothpick.Factory;
import toothpick.Scope;

public final class TelecastLoader$$Factory implements Factory<TelecastLoader> {
  @Override
  public TelecastLoader createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.tortetec.peersremote.entity.media_guide.MediaGuideRepository param1 = targetScope.getInstance(com.tortetec.peersremote.entity.media_guide.MediaGuideRepository.class);
    return new TelecastLoader(param1);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // False means the factory is bound to no scope, so getTargetScope hands back whichever scope
    // asks.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
