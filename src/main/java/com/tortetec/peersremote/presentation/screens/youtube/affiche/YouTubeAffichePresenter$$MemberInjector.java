/*
 * Fills the presenter's three package-visible @Inject fields from a Toothpick scope, looking each
 * up by class. The presenter's constructor triggers this through Toothpick.inject, so the fields
 * are set before onCreate uses them.
 */
package com.tortetec.peersremote.presentation.screens.youtube.affiche;

import com.tortetec.peersremote.app.EventLog;
import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.domain.youtube.YouTubeLoader;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class YouTubeAffichePresenter$$MemberInjector implements MemberInjector<YouTubeAffichePresenter> {
  @Override public void inject(YouTubeAffichePresenter target, Scope scope) {
    target.loader = scope.getInstance(YouTubeLoader.class);
    target.tvCommands = scope.getInstance(TvCommands.class);
    target.eventLog = scope.getInstance(EventLog.class);
  }
}
