/*
 * Lets Toothpick build a FilmLoader through its injected constructor, fetching the TagModel and
 * the FilmRepository from the scope it is given. The scope is used as it is, and both annotation
 * flags report false, so no scope or singleton binding is declared.
 */
package com.tortetec.peersremote.presentation.screens.tags.model;

import com.tortetec.peersremote.entity.films.FilmRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class FilmLoader$$Factory implements Factory<FilmLoader> {
  @Override
  public FilmLoader createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TagModel model = targetScope.getInstance(TagModel.class);
    FilmRepository filmRepository = targetScope.getInstance(FilmRepository.class);
    return new FilmLoader(model, filmRepository);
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
