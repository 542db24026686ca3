/*
 * Binds one long to an RxJava Action1; on call, the long and the incoming PlaybackControlPresenter
 * go to PlaybackControlViewImpl._lambda$null$14, with the long first.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import com.tortetec.peersremote.presentation.bottom_panel.state_presenter.PlaybackControlPresenter;


import rx.functions.Action1;

final class PlaybackControlViewImpl$$Lambda$46 implements Action1 {
    /**
     * A primitive, so unlike a boxed value it can never be null.
     */
    private final long value;

    private PlaybackControlViewImpl$$Lambda$46(long value) {
        this.value = value;
    }

    private static Action1 get$Lambda(long value) {
        return new PlaybackControlViewImpl$$Lambda$46(value);
    }

    /**
     * Each call builds a new object, because each instance carries its own long.
     */
    public static Action1 lambdaFactory$(long value) {
        return new PlaybackControlViewImpl$$Lambda$46(value);
    }

    @Override
    public void call(Object obj) {
        PlaybackControlViewImpl._lambda$null$14(this.value, (PlaybackControlPresenter) obj);
    }
}
