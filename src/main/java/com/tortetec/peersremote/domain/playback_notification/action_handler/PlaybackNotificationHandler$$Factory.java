/*
 * Builds a PlaybackNotificationHandler for the dependency-injection container. It resolves a
 * TvConnection, TvCommands and TvCommandExtensions from the requesting scope and passes them to
 * the handler's constructor.
 */
package com.tortetec.peersremote.domain.playback_notification.action_handler;

import com.tortetec.peersremote.domain.tv.TvCommandExtensions;
import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.domain.tv.TvConnection;

import toothpick.Factory;
import toothpick.Scope;

public final class PlaybackNotificationHandler$$Factory implements Factory<PlaybackNotificationHandler> {

  @Override
  public PlaybackNotificationHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TvConnection tvConnection = targetScope.getInstance(TvConnection.class);
    TvCommands tvCommands = targetScope.getInstance(TvCommands.class);
    TvCommandExtensions tvCommandExtensions = targetScope
        .getInstance(TvCommandExtensions.class);
    PlaybackNotificationHandler playbackNotificationHandler
          = new PlaybackNotificationHandler(tvConnection,tvCommands,tvCommandExtensions);
    return playbackNotificationHandler;
  }

  /**
   * Dependencies come from whichever scope asked, because the handler is not bound to a particular
   * scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
      return scope;
  }

  /**
   * Both flags are false, so the container is not told to keep one handler per scope.
   */
  @Override
  public boolean hasScopeAnnotation() {
      return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
      return false;
  }
}
