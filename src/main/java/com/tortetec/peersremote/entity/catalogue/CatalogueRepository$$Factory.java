/*
 * Builds a CatalogueRepository for Toothpick by fetching its auth, registry, API-builder and
 * network-state dependencies from the given scope and passing them to the constructor.
 */
package com.tortetec.peersremote.entity.catalogue;

import com.tortetec.peersremote.domain.android.NetworkState;
import com.tortetec.peersremote.entity.auth.AuthRepository;
import com.tortetec.peersremote.entity.registry.ApiBuilders;
import com.tortetec.peersremote.entity.registry.RegistryRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class CatalogueRepository$$Factory implements Factory<CatalogueRepository> {
  @Override public CatalogueRepository createInstance(Scope scope) {
    // The target scope is the scope passed in, so all four dependencies resolve from the caller's
    // scope.
    Scope targetScope = getTargetScope(scope);
    AuthRepository authRepo = targetScope.getInstance(AuthRepository.class);
    RegistryRepository registryRepo = targetScope.getInstance(RegistryRepository.class);
    ApiBuilders apiBuilders = targetScope.getInstance(ApiBuilders.class);
    NetworkState networkState = targetScope.getInstance(NetworkState.class);
    CatalogueRepository catalogueRepository = new CatalogueRepository(authRepo, registryRepo, apiBuilders, networkState);
    return catalogueRepository;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both flags are false, so the factory declares no scope annotation and no singleton-in-scope
   * annotation for the repository.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
