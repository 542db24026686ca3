/*
 * Turns a click on an Android view into a call to _lambda$changeButtonForYoutube$32 on the
 * PlaybackControlViewImpl given at creation, passing the clicked view through unchanged.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import android.view.View;


final class YoutubeClickListenerOne implements View.OnClickListener {
  private final PlaybackControlViewImpl impl;

  private YoutubeClickListenerOne(PlaybackControlViewImpl impl) {
    this.impl = impl;
  }

  private static View.OnClickListener getLambda(PlaybackControlViewImpl impl) {
    return new YoutubeClickListenerOne(impl);
  }

  /**
   * Each call builds a new listener, so separate registrations get distinct objects that all
   * forward to the same impl.
   */
  public static View.OnClickListener create(PlaybackControlViewImpl impl) {
    return new YoutubeClickListenerOne(impl);
  }

  @Override
  public void onClick(View view) {
    impl._lambda$changeButtonForYoutube$32(view);
  }
}
