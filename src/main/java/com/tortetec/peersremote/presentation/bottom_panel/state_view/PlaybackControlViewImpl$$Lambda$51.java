/*
 * A stateless RxJava Action1 that casts its argument to PlaybackControlPresenter and calls
 * onPlayPause on it.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import com.tortetec.peersremote.presentation.bottom_panel.state_presenter.PlaybackControlPresenter;


import rx.functions.Action1;

final class PlaybackControlViewImpl$$Lambda$51 implements Action1 {
    private static final PlaybackControlViewImpl$$Lambda$51 instance = new PlaybackControlViewImpl$$Lambda$51();

    private PlaybackControlViewImpl$$Lambda$51() {
    }

    /**
     * The same shared instance comes back every time, since the action carries no per-call data.
     */
    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        ((PlaybackControlPresenter) obj).onPlayPause();
    }
}
