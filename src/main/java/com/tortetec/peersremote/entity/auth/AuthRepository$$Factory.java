/*
 * Builds AuthRepository for the Toothpick injector by resolving its three dependencies from a
 * scope and passing them to the constructor. It reports neither a scope annotation nor a
 * singleton-in-scope annotation.
 */
package com.tortetec.peersremote.entity.auth;

import com.tortetec.peersremote.domain.android.NetworkState;
import com.tortetec.peersremote.entity.registry.ApiBuilders;
import com.tortetec.peersremote.entity.registry.RegistryRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthRepository$$Factory implements Factory<AuthRepository> {
  @Override
  public AuthRepository createInstance(Scope scope) {
    // getTargetScope returns its argument, so dependencies come from the requesting scope itself.
    Scope targetScope = getTargetScope(scope);
    RegistryRepository registryRepo = targetScope.getInstance(RegistryRepository.class);
    ApiBuilders apiBuilders = targetScope.getInstance(ApiBuilders.class);
    NetworkState networkState = targetScope.getInstance(NetworkState.class);
    // Arguments follow the constructor's parameter order: registry, API builders, network state.
    AuthRepository authRepository = new AuthRepository(registryRepo, apiBuilders, networkState);
    return authRepository;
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
