/*
 * Toothpick factory for YouTubeModel, built from the scope's TvRepository and TvCommands.
 */
package com.tortetec.peersremote.domain.tv.monitor.playback.youtube;

import toothpick.Factory;
import toothpick.Scope;

public final class YouTubeModel$$Factory implements Factory<YouTubeModel> {
  @Override
  public YouTubeModel createInstance(Scope scope) {
    // getTargetScope returns its argument, so both dependencies come from the scope passed in.
    scope = getTargetScope(scope);
    com.tortetec.peersremote.entity.tv.TvRepository param1 = scope.getInstance(com.tortetec.peersremote.entity.tv.TvRepository.class);
    com.tortetec.peersremote.domain.tv.TvCommands param2 = scope.getInstance(com.tortetec.peersremote.domain.tv.TvCommands.class);
    return new YouTubeModel(param1, param2);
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
    // Without a singleton flag, this factory makes a fresh YouTubeModel on each createInstance
    // call.
    return false;
  }
}
