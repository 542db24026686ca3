/*
 * Toothpick factory for PlaybackCommands: createInstance takes TvCommands and TvMonitor from the
 * scope passed in and hands both to the constructor. getTargetScope keeps that scope as given, and
 * both annotation checks answer false, so no scope binding is declared for the class.
 */
package com.tortetec.peersremote.domain.tv;

import toothpick.Factory;
import toothpick.Scope;

public final class PlaybackCommands$$Factory implements Factory<PlaybackCommands> {
  @Override
  public PlaybackCommands createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.tortetec.peersremote.domain.tv.TvCommands param1 = scope.getInstance(com.tortetec.peersremote.domain.tv.TvCommands.class);
    com.tortetec.peersremote.domain.tv.monitor.TvMonitor param2 = scope.getInstance(com.tortetec.peersremote.domain.tv.monitor.TvMonitor.class);
    return new PlaybackCommands(param1, param2);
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
