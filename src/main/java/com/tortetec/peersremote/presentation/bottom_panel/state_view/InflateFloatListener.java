/*
 * Adapts an RxJava 1 Action1 callback into a call to _lambda$onInflate$29 on the captured
 * PlaybackControlViewImpl, narrowing the untyped emitted value to Float on the way.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;


import rx.functions.Action1;

final class InflateFloatListener implements Action1 {
  private final PlaybackControlViewImpl impl;

  private InflateFloatListener(PlaybackControlViewImpl impl) {
    this.impl = impl;
  }

  private static Action1 getLambda(PlaybackControlViewImpl impl) {
    return new InflateFloatListener(impl);
  }

  public static Action1 create(PlaybackControlViewImpl impl) {
    return new InflateFloatListener(impl);
  }

  @Override
  public void call(Object value) {
    // The cast throws ClassCastException for any non-Float value; a null value passes the cast and
    // reaches the impl as null.
    impl._lambda$onInflate$29((Float) value);
  }
}
