/*
 * Forwards a click to _lambda$enableLogoListener$30 on the captured PlaybackControlViewImpl, along
 * with a BottomView fixed when the listener is created.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import android.view.View;

import com.tortetec.peersremote.presentation.components.view.bottom_view.BottomView;


final class LogoClickListener implements View.OnClickListener {
  private final PlaybackControlViewImpl impl;

  /**
   * Bound once at creation, so every click passes this same BottomView regardless of which view
   * was clicked.
   */
  private final BottomView bottomView;

  private LogoClickListener(PlaybackControlViewImpl impl, BottomView bottomView) {
    this.impl = impl;
    this.bottomView = bottomView;
  }

  private static View.OnClickListener getLambda(PlaybackControlViewImpl impl,
      BottomView bottomView) {
    return new LogoClickListener(impl, bottomView);
  }

  public static View.OnClickListener create(PlaybackControlViewImpl impl, BottomView bottomView) {
    return new LogoClickListener(impl, bottomView);
  }

  @Override
  public void onClick(View view) {
    // The bound BottomView goes first and the clicked view second, matching the order the impl
    // method expects.
    impl._lambda$enableLogoListener$30(bottomView, view);
  }
}
