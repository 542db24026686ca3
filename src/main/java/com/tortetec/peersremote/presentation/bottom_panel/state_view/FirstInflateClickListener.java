/*
 * Turns a click on an Android view into a call to _lambda$onInflate$16 on the
 * PlaybackControlViewImpl given at creation, passing the clicked view through unchanged.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import android.view.View;


final class FirstInflateClickListener implements View.OnClickListener {
  private final PlaybackControlViewImpl impl;

  private FirstInflateClickListener(PlaybackControlViewImpl impl) {
    this.impl = impl;
  }

  private static View.OnClickListener getLambda(PlaybackControlViewImpl impl) {
    return new FirstInflateClickListener(impl);
  }

  /**
   * Each call builds a new listener, so separate registrations get distinct objects that all
   * forward to the same impl.
   */
  public static View.OnClickListener create(PlaybackControlViewImpl impl) {
    return new FirstInflateClickListener(impl);
  }

  @Override
  public void onClick(View view) {
    impl._lambda$onInflate$16(view);
  }
}
