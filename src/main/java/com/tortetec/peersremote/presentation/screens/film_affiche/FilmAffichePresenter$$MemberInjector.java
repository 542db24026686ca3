/*
 * Fills the injectable fields of a FilmAffichePresenter from a Toothpick scope. Each of the five
 * collaborators is taken from the scope with getInstance and written straight into the target's
 * package-visible field, so the target must already exist when inject is called.
 */
package com.tortetec.peersremote.presentation.screens.film_affiche;

import com.tortetec.peersremote.app.EventLog;
import com.tortetec.peersremote.domain.films.FilmLoader;
import com.tortetec.peersremote.domain.tv.BottomViewControl;
import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.domain.tv.monitor.TvMonitor;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FilmAffichePresenter$$MemberInjector implements MemberInjector<FilmAffichePresenter> {
  @Override public void inject(FilmAffichePresenter target, Scope scope) {
    target.filmLoader = scope.getInstance(FilmLoader.class);
    target.tvCommands = scope.getInstance(TvCommands.class);
    target.bottomViewControl = scope.getInstance(BottomViewControl.class);
    target.eventLog = scope.getInstance(EventLog.class);
    target.tvMonitor = scope.getInstance(TvMonitor.class);
  }
}
