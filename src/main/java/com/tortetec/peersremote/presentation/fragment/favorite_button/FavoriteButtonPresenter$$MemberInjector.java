/*
 * Sets FavoriteButtonPresenter's filmFavorite field to the FilmFavorite resolved from the scope
 * that Toothpick.inject passes in.
 */
package com.tortetec.peersremote.presentation.fragment.favorite_button;

import com.tortetec.peersremote.domain.films.FilmFavorite;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FavoriteButtonPresenter$$MemberInjector implements MemberInjector<FavoriteButtonPresenter> {
  @Override public void inject(FavoriteButtonPresenter target, Scope scope) {
    target.filmFavorite = scope.getInstance(FilmFavorite.class);
  }
}
