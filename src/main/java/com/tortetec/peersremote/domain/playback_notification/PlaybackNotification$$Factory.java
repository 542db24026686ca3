/*
 * Toothpick factory for PlaybackNotification. createInstance resolves an android Context from the
 * scope it is given and wraps it in a new PlaybackNotification on each call.
 */
package com.tortetec.peersremote.domain.playback_notification;

import toothpick.Factory;
import toothpick.Scope;

public final class PlaybackNotification$$Factory implements Factory<PlaybackNotification> {
  @Override
  public PlaybackNotification createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so the Context comes from the caller's own
    // scope.
    scope = getTargetScope(scope);
    android.content.Context param1 = scope.getInstance(android.content.Context.class);
    return new PlaybackNotification(param1);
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
