/*
 * Fills the seven injected fields of a TvAffichePresenter, asking the given Toothpick scope for an
 * instance of each field's type. The presenter's constructor calls Toothpick.inject, so these
 * fields are set before onCreate runs.
 */
package com.tortetec.peersremote.presentation.screens.tv_affiche;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TvAffichePresenter$$MemberInjector implements MemberInjector<TvAffichePresenter> {

  /**
   * Fields are assigned directly, so the presenter keeps them package-private rather than private.
   */
  @Override public void inject(TvAffichePresenter target, Scope scope) {
    target.telecastLoader = scope.getInstance(com.tortetec.peersremote.domain.peers_tv.TelecastLoader.class);
    target.bottomViewControl = scope.getInstance(com.tortetec.peersremote.domain.tv.BottomViewControl.class);
    target.eventLog = scope.getInstance(com.tortetec.peersremote.app.EventLog.class);
    target.telecastCollectionsLoader = scope.getInstance(com.tortetec.peersremote.domain.peers_tv.TelecastCollectionsLoader.class);
    target.channelLoader = scope.getInstance(com.tortetec.peersremote.domain.peers_tv.ChannelLoader.class);
    target.telecastAvailability = scope.getInstance(com.tortetec.peersremote.domain.peers_tv.TelecastAvailability.class);
    target.tvCommands = scope.getInstance(com.tortetec.peersremote.domain.tv.TvCommands.class);
  }
}
