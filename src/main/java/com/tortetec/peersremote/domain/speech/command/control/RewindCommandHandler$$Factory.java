/*
 * Toothpick factory for RewindCommandHandler. createInstance takes PlaybackCommands, TvCommands,
 * TvMonitor and BottomViewControl from the given scope and builds a new handler from them on each
 * call. It keeps no instance itself.
 */
package com.tortetec.peersremote.domain.speech.command.control;

import com.tortetec.peersremote.domain.tv.BottomViewControl;
import com.tortetec.peersremote.domain.tv.PlaybackCommands;
import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.domain.tv.monitor.TvMonitor;

import toothpick.Factory;
import toothpick.Scope;

public final class RewindCommandHandler$$Factory implements Factory<RewindCommandHandler> {
  @Override
  public RewindCommandHandler createInstance(Scope scope) {
    // getTargetScope hands back the same scope, so each dependency resolves where the handler is
    // requested.
    Scope targetScope = getTargetScope(scope);
    PlaybackCommands playbackCommands = targetScope.getInstance(PlaybackCommands.class);
    TvCommands tvCommands = targetScope.getInstance(TvCommands.class);
    TvMonitor tvMonitor = targetScope.getInstance(TvMonitor.class);
    BottomViewControl panelControl = targetScope.getInstance(BottomViewControl.class);
    return new RewindCommandHandler(playbackCommands, tvCommands, tvMonitor, panelControl);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Neither annotation is present, so Toothpick treats the handler as unscoped.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
