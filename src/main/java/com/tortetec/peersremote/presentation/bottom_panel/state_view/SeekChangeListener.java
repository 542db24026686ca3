/*
 * Implements SeekListener by forwarding each seek value to _lambda$onInflate$15 on the
 * PlaybackControlViewImpl given at creation.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import com.tortetec.peersremote.presentation.bottom_panel.components.SeekListener;


final class SeekChangeListener implements SeekListener {
  private final PlaybackControlViewImpl impl;

  private SeekChangeListener(PlaybackControlViewImpl impl) {
    this.impl = impl;
  }

  private static SeekListener getLambda(PlaybackControlViewImpl impl) {
    return new SeekChangeListener(impl);
  }

  public static SeekListener create(PlaybackControlViewImpl impl) {
    return new SeekChangeListener(impl);
  }

  @Override
  public void onSeek(long seek) {
    // The long value is passed as is, with no clamping or unit conversion in this class.
    impl._lambda$onInflate$15(seek);
  }
}
