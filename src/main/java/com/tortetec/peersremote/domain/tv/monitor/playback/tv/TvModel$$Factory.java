/*
 * Builds a TvModel for the Toothpick injector by looking up its four dependencies in the target
 * scope and passing them to the constructor. Each createInstance call constructs a new TvModel,
 * and the factory reports no scope or singleton annotation.
 */
package com.tortetec.peersremote.domain.tv.monitor.playback.tv;

import com.tortetec.peersremote.domain.peers_tv.ChannelLoader;
import com.tortetec.peersremote.domain.peers_tv.TelecastLoader;
import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.entity.tv.TvRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class TvModel$$Factory implements Factory<TvModel> {
  @Override public TvModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TvRepository tvRepository = targetScope.getInstance(TvRepository.class);
    TvCommands tvCommands = targetScope.getInstance(TvCommands.class);
    ChannelLoader channelLoader = targetScope.getInstance(ChannelLoader.class);
    TelecastLoader telecastLoader = targetScope.getInstance(TelecastLoader.class);
    TvModel tvModel = new TvModel(tvRepository, tvCommands, channelLoader, telecastLoader
    );
    return tvModel;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // The scope passed in is used unchanged, so dependencies resolve from the caller's scope.
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
