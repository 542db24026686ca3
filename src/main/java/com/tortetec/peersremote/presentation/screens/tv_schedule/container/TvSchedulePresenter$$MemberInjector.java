/*
 * Fills TvSchedulePresenter's injected channelLoader field from the given Toothpick scope; runs
 * when the presenter constructor calls Toothpick.inject.
 */
package com.tortetec.peersremote.presentation.screens.tv_schedule.container;

import com.tortetec.peersremote.domain.peers_tv.ChannelLoader;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TvSchedulePresenter$$MemberInjector implements MemberInjector<TvSchedulePresenter> {
  @Override public void inject(TvSchedulePresenter target, Scope scope) {
    target.channelLoader = scope.getInstance(ChannelLoader.class);

  }
}
