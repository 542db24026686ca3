/*
 * Sets a SearchFilmPresenter's filmSearch field to the FilmSearch instance from the given
 * Toothpick scope when its constructor calls Toothpick.inject.
 */
package com.tortetec.peersremote.presentation.screens.search.films;

import com.tortetec.peersremote.domain.films.FilmSearch;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SearchFilmPresenter$$MemberInjector implements MemberInjector<SearchFilmPresenter> {
  @Override public void inject(SearchFilmPresenter target, Scope scope) {
    target.filmSearch = scope.getInstance(FilmSearch.class);
  }
}
