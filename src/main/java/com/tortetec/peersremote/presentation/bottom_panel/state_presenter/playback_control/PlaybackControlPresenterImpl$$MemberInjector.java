/*
 * Fills the seven @Inject fields of PlaybackControlPresenterImpl by asking the given Toothpick
 * scope for an instance of each field's declared type, one assignment per field. The presenter's
 * constructor reaches this through Toothpick.inject, and it must finish before the constructor
 * builds its helper modules from these fields.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_presenter.playback_control;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PlaybackControlPresenterImpl$$MemberInjector implements MemberInjector<PlaybackControlPresenterImpl> {
  @Override public void inject(PlaybackControlPresenterImpl target, Scope scope) {
    target.tvMonitor = scope.getInstance(com.tortetec.peersremote.domain.tv.monitor.TvMonitor.class);
    target.tvConnection = scope.getInstance(com.tortetec.peersremote.domain.tv.TvConnection.class);
    target.playbackCommands = scope.getInstance(com.tortetec.peersremote.domain.tv.PlaybackCommands.class);
    target.tvCommands = scope.getInstance(com.tortetec.peersremote.domain.tv.TvCommands.class);
    target.tvExtensions = scope.getInstance(com.tortetec.peersremote.domain.tv.TvCommandExtensions.class);
    target.tvSettings = scope.getInstance(com.tortetec.peersremote.domain.tv.TvSettings.class);
    target.playbackNotification = scope.getInstance(com.tortetec.peersremote.domain.playback_notification.PlaybackNotification.class);
  }
}
