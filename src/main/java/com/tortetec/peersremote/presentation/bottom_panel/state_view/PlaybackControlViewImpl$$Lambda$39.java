/*
 * Wraps the static PlaybackControlViewImpl._lambda$null$24 as a stateless RxJava Action1 that
 * receives a PlaybackControlPresenter and forwards it.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import com.tortetec.peersremote.presentation.bottom_panel.state_presenter.PlaybackControlPresenter;


import rx.functions.Action1;

final class PlaybackControlViewImpl$$Lambda$39 implements Action1 {
    private static final PlaybackControlViewImpl$$Lambda$39 instance = new PlaybackControlViewImpl$$Lambda$39();

    private PlaybackControlViewImpl$$Lambda$39() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        // A non-presenter argument fails here with ClassCastException before the helper runs; null
        // passes through to the helper.
        PlaybackControlViewImpl._lambda$null$24((PlaybackControlPresenter) obj);
    }
}
