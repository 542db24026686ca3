/*
 * Fills the two injected fields of a FilmGridPresenter with the TvCommands and BottomViewControl
 * instances held by the given Toothpick scope.
 */
package com.tortetec.peersremote.presentation.screens.film_grid;

import com.tortetec.peersremote.domain.tv.BottomViewControl;
import com.tortetec.peersremote.domain.tv.TvCommands;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FilmGridPresenter$$MemberInjector implements MemberInjector<FilmGridPresenter> {
  @Override public void inject(FilmGridPresenter target, Scope scope) {
    target.tvCommands = scope.getInstance(TvCommands.class);
    target.bottomViewControl = scope.getInstance(BottomViewControl.class);
  }
}
