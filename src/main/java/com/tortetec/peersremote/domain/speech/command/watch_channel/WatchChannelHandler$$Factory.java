/*
 * Builds WatchChannelHandler objects for the Toothpick injector. createInstance looks up the four
 * constructor dependencies in the requesting scope and makes a new handler on each call.
 * getTargetScope returns that same scope, and both annotation flags are false.
 */
package com.tortetec.peersremote.domain.speech.command.watch_channel;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class WatchChannelHandler$$Factory implements Factory<com.tortetec.peersremote.domain.speech.command.watch_channel.WatchChannelHandler> {

  @Override
  public com.tortetec.peersremote.domain.speech.command.watch_channel.WatchChannelHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The four lookups must follow the constructor's parameter order: TvSearch, TvCommands,
    // BottomViewControl, VoiceAnalytics.
    com.tortetec.peersremote.domain.peers_tv.search.TvSearch param1 = (com.tortetec.peersremote.domain.peers_tv.search.TvSearch) targetScope.getInstance(com.tortetec.peersremote.domain.peers_tv.search.TvSearch.class);
    com.tortetec.peersremote.domain.tv.TvCommands param2 = (com.tortetec.peersremote.domain.tv.TvCommands) targetScope.getInstance(com.tortetec.peersremote.domain.tv.TvCommands.class);
    com.tortetec.peersremote.domain.tv.BottomViewControl param3 = (com.tortetec.peersremote.domain.tv.BottomViewControl) targetScope.getInstance(com.tortetec.peersremote.domain.tv.BottomViewControl.class);
    com.tortetec.peersremote.domain.analytics.VoiceAnalytics param4 = (com.tortetec.peersremote.domain.analytics.VoiceAnalytics) targetScope.getInstance(com.tortetec.peersremote.domain.analytics.VoiceAnalytics.class);
    com.tortetec.peersremote.domain.speech.command.watch_channel.WatchChannelHandler watchChannelHandler = new com.tortetec.peersremote.domain.speech.command.watch_channel.WatchChannelHandler(param1, param2, param3, param4);
    return watchChannelHandler;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Dependencies are resolved in the caller's scope, not in a parent scope.
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // False tells Toothpick the handler is not bound to a scope, so it is not tied to one scope's
    // lifetime.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
