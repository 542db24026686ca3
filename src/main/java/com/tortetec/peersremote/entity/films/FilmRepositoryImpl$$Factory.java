/*
 * Toothpick factory that builds a new FilmRepositoryImpl from the RegistryRepository found in the
 * requesting scope; with no scope annotation and no singleton flag, it keeps no instance of its
 * own.
 */
package com.tortetec.peersremote.entity.films;

import com.tortetec.peersremote.entity.registry.RegistryRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class FilmRepositoryImpl$$Factory implements Factory<FilmRepositoryImpl> {
  @Override
  public FilmRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Resolved from the caller's own scope, since getTargetScope returns it unchanged.
    RegistryRepository registryRepo = targetScope.getInstance(RegistryRepository.class);
    return new FilmRepositoryImpl(registryRepo);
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
