/*
 * Toothpick factory for ControllerCommandHandler. createInstance fetches its four collaborators
 * from the scope it is given and passes them in the order the constructor declares, returning a
 * new handler on each call.
 */
package com.tortetec.peersremote.domain.speech.command.control;

import com.tortetec.peersremote.domain.tv.BottomViewControl;
import com.tortetec.peersremote.domain.tv.PlaybackCommands;
import com.tortetec.peersremote.domain.tv.TvCommandExtensions;
import com.tortetec.peersremote.domain.tv.TvCommands;

import toothpick.Factory;
import toothpick.Scope;

public final class ControllerCommandHandler$$Factory implements Factory<ControllerCommandHandler> {
  @Override
  public ControllerCommandHandler createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so all four dependencies resolve in the caller's
    // scope.
    Scope targetScope = getTargetScope(scope);
    PlaybackCommands playbackCommands = targetScope.getInstance(PlaybackCommands.class);
    TvCommands tvCommands = targetScope.getInstance(TvCommands.class);
    TvCommandExtensions tvExtensions = targetScope.getInstance(TvCommandExtensions.class);
    BottomViewControl panelControl = targetScope.getInstance(BottomViewControl.class);
    return new ControllerCommandHandler(playbackCommands, tvCommands, tvExtensions, panelControl);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // No scope annotation, so the handler is not tied to a particular scope.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
