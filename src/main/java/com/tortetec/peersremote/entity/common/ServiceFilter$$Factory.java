/*
 * Toothpick factory for ServiceFilter: it resolves a RegistryRepository, then an AuthRepository,
 * from the target scope and passes them to the constructor in that order.
 */
package com.tortetec.peersremote.entity.common;

import com.tortetec.peersremote.entity.auth.AuthRepository;
import com.tortetec.peersremote.entity.registry.RegistryRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class ServiceFilter$$Factory implements Factory<ServiceFilter> {
  @Override
  public ServiceFilter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RegistryRepository registryRepo = targetScope.getInstance(RegistryRepository.class);
    AuthRepository authRepo = targetScope.getInstance(AuthRepository.class);
    return new ServiceFilter(registryRepo, authRepo);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // No scope annotation and no singleton flag, so the scope passed in is used and each
    // createInstance call builds a new filter.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
