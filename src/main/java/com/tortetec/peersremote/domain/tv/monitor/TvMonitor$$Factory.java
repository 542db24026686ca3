/*
 * Builds a TvMonitor for the Toothpick injector, pulling its dialogs, volume and app monitors from
 * the given scope.
 */
package com.tortetec.peersremote.domain.tv.monitor;

import com.tortetec.peersremote.domain.tv.monitor.dialogs.TvDialogs;
import com.tortetec.peersremote.domain.tv.monitor.playback.merged.AppMonitor;

import toothpick.Factory;
import toothpick.Scope;

public final class TvMonitor$$Factory implements Factory<TvMonitor> {
  @Override public TvMonitor createInstance(Scope scope) {
    // The target scope is the scope passed in, so each dependency is resolved from the requesting
    // scope itself.
    Scope targetScope = getTargetScope(scope);
    TvDialogs param1 = (targetScope.getInstance(com.tortetec.peersremote.domain.tv.monitor.dialogs.TvDialogs.class));
    VolumeMonitor param2 = (targetScope.getInstance(com.tortetec.peersremote.domain.tv.monitor.VolumeMonitor.class));
    AppMonitor param3 = (targetScope.getInstance(com.tortetec.peersremote.domain.tv.monitor.playback.merged.AppMonitor.class));
    TvMonitor tvMonitor = new TvMonitor(param1, param2, param3);
    return tvMonitor;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both flags are false, so the injector treats TvMonitor as unscoped and not as a singleton
   * within a scope.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
