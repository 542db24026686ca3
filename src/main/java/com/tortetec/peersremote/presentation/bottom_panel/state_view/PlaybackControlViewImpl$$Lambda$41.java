/*
 * Wraps the static PlaybackControlViewImpl._lambda$null$21 as a stateless RxJava Action1 that
 * takes a PlaybackControlPresenter and forwards it.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import com.tortetec.peersremote.presentation.bottom_panel.state_presenter.PlaybackControlPresenter;


import rx.functions.Action1;

final class PlaybackControlViewImpl$$Lambda$41 implements Action1 {
    private static final PlaybackControlViewImpl$$Lambda$41 instance = new PlaybackControlViewImpl$$Lambda$41();

    private PlaybackControlViewImpl$$Lambda$41() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        // The cast throws ClassCastException for any other type; null reaches the helper as null.
        PlaybackControlViewImpl._lambda$null$21((PlaybackControlPresenter) obj);
    }
}
