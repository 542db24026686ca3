/*
 * Wraps the static PlaybackControlViewImpl._lambda$null$33 as a stateless RxJava Action1 that
 * takes a PlaybackControlPresenter and passes it on.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import com.tortetec.peersremote.presentation.bottom_panel.state_presenter.PlaybackControlPresenter;


import rx.functions.Action1;

final class PlaybackControlViewImpl$$Lambda$34 implements Action1 {
    private static final PlaybackControlViewImpl$$Lambda$34 instance = new PlaybackControlViewImpl$$Lambda$34();

    private PlaybackControlViewImpl$$Lambda$34() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        // The cast throws ClassCastException for any other type; a null argument passes the cast
        // and reaches the helper as null.
        PlaybackControlViewImpl._lambda$null$33((PlaybackControlPresenter) obj);
    }
}
