/*
 * Toothpick factory that builds a RegistryRepository by resolving RegistryApiV2, ApiBuilders and
 * NetworkState from the given scope and passing them to the constructor. It uses the caller's
 * scope unchanged and reports no scope or singleton annotation, and each createInstance call
 * constructs a new repository.
 */
package com.tortetec.peersremote.entity.registry;

import com.tortetec.peersremote.datasource.registry2.RegistryApiV2;
import com.tortetec.peersremote.domain.android.NetworkState;

import toothpick.Factory;
import toothpick.Scope;

public final class RegistryRepository$$Factory implements Factory<RegistryRepository>{

  public RegistryRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RegistryApiV2 registryApiV2 = targetScope.getInstance(RegistryApiV2.class);
    ApiBuilders apiBuilders = targetScope.getInstance(ApiBuilders.class);
    NetworkState networkState = targetScope.getInstance(NetworkState.class);
    RegistryRepository registryRepository = new RegistryRepository(registryApiV2,apiBuilders,networkState);
    return registryRepository;
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  public boolean hasScopeAnnotation() {
    return false;
  }

  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
