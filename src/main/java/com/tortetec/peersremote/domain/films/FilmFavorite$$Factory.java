/*
 * Builds a FilmFavorite for the toothpick injector by fetching its TvCommands, TvConnection and
 * FilmLoader from the scope it is given and passing them to the constructor.
 */
package com.tortetec.peersremote.domain.films;

import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.domain.tv.TvConnection;

import toothpick.Factory;
import toothpick.Scope;

public final class FilmFavorite$$Factory implements Factory<FilmFavorite> {
  @Override
  public FilmFavorite createInstance(Scope scope) {
    // The target scope is the caller's own scope, so all three dependencies are resolved wherever
    // the request is made.
    Scope targetScope = getTargetScope(scope);
    TvCommands tvCommands = targetScope.getInstance(com.tortetec.peersremote.domain.tv.TvCommands.class);
    TvConnection tvConnection = targetScope.getInstance(com.tortetec.peersremote.domain.tv.TvConnection.class);
    FilmLoader filmLoader = targetScope.getInstance(com.tortetec.peersremote.domain.films.FilmLoader.class);
    FilmFavorite filmFavorite = new FilmFavorite(tvCommands,tvConnection,filmLoader);
    return filmFavorite;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Both flags are false, so this factory declares no scope binding and no singleton caching for
    // FilmFavorite.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
