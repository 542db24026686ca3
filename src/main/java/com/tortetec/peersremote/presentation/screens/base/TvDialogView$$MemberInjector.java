/*
 * Fills the two @Inject fields of TvDialogView from the given Toothpick scope, resolving each
 * dependency by its class; TvDialogView's constructor triggers this through Toothpick.inject.
 */
package com.tortetec.peersremote.presentation.screens.base;

import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.domain.tv.monitor.TvMonitor;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TvDialogView$$MemberInjector implements MemberInjector<TvDialogView> {

  @Override
  public void inject(TvDialogView target, Scope scope) {
    target.tvMonitor = scope.getInstance(TvMonitor.class);
    target.tvCommands = scope.getInstance(TvCommands.class);
  }
}
