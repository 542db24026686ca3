/*
 * Adapts an RxJava 1 Action1 into a static call to _lambda$null$37, passing the emitted value cast
 * to PlaybackControlPresenter.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import com.tortetec.peersremote.presentation.bottom_panel.state_presenter.PlaybackControlPresenter;


import rx.functions.Action1;

final class PresenterCallback implements Action1 {
  /**
   * The callback holds no state, so one shared instance serves every caller.
   */
  private static final PresenterCallback instance = new PresenterCallback();

  private PresenterCallback() {
  }

  /**
   * Unlike the other factories here, this returns the same singleton on every call.
   */
  public static Action1 create() {
    return instance;
  }

  @Override
  public void call(Object presenter) {
    PlaybackControlViewImpl._lambda$null$37((PlaybackControlPresenter) presenter);
  }
}
