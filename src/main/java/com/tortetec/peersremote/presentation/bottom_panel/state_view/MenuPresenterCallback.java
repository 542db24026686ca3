/*
 * Adapts an RxJava 1 Action1 into a static call to _lambda$null$39 that receives a view captured
 * at creation and the emitted value as a PlaybackControlPresenter.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import android.view.View;

import com.tortetec.peersremote.presentation.bottom_panel.state_presenter.PlaybackControlPresenter;


import rx.functions.Action1;

final class MenuPresenterCallback implements Action1 {
  /**
   * No impl reference is held, because the target method is static; only this view is carried.
   */
  private final View view;

  private MenuPresenterCallback(View view) {
    this.view = view;
  }

  private static Action1 getLambda(View view) {
    return new MenuPresenterCallback(view);
  }

  public static Action1 create(View view) {
    return new MenuPresenterCallback(view);
  }

  @Override
  public void call(Object presenter) {
    // The cast throws ClassCastException if the emitted value is not a PlaybackControlPresenter.
    PlaybackControlViewImpl._lambda$null$39(view, (PlaybackControlPresenter) presenter);
  }
}
