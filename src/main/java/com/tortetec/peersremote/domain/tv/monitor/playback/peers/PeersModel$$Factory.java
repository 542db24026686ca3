/*
 * Toothpick factory that builds a PeersModel without reflection, fetching TvRepository, TvCommands
 * and FilmLoader from the scope in constructor order.
 */
package com.tortetec.peersremote.domain.tv.monitor.playback.peers;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for class {@link PeersModel}.
 * <p>
 * It allows to inject an instance with Toothpick without using the reflection API.
 */
@SuppressWarnings("unused")
public final class PeersModel$$Factory implements Factory<PeersModel> {

  @Override
  public PeersModel createInstance(Scope scope) {
    // The target scope is the caller's own scope, and the two flags below report that the class
    // has neither a scope annotation nor a singleton one.
    Scope targetScope = getTargetScope(scope);
    com.tortetec.peersremote.entity.tv.TvRepository param1 = targetScope.getInstance(com.tortetec.peersremote.entity.tv.TvRepository.class);
    com.tortetec.peersremote.domain.tv.TvCommands param2 = targetScope.getInstance(com.tortetec.peersremote.domain.tv.TvCommands.class);
    com.tortetec.peersremote.domain.films.FilmLoader param3 = targetScope.getInstance(com.tortetec.peersremote.domain.films.FilmLoader.class);

    // A new PeersModel is built on every call.
    PeersModel peersModel = new PeersModel(param1, param2, param3);
    return peersModel;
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
