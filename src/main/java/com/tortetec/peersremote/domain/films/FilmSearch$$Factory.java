/*
 * Lets Toothpick build FilmSearch. createInstance resolves FilmRepository in the asking scope,
 * where the app module binds it to one FilmRepositoryImpl, and passes it in; with no scope flags,
 * each request makes a new search object over that shared repository.
 */
package com.tortetec.peersremote.domain.films;

import com.tortetec.peersremote.entity.films.FilmRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class FilmSearch$$Factory implements Factory<FilmSearch> {
  @Override
  public FilmSearch createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FilmRepository filmRepository = targetScope.getInstance(com.tortetec.peersremote.entity.films.FilmRepository.class);
    FilmSearch filmSearch = new FilmSearch(filmRepository);
    return filmSearch;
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
