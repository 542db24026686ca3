/*
 * A stateless RxJava Action1 that casts its argument to PlaybackControlPresenter and calls
 * onPlayPause on it.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import com.tortetec.peersremote.presentation.bottom_panel.state_presenter.PlaybackControlPresenter;


import rx.functions.Action1;

final class PlaybackControlViewImpl$$Lambda$49 implements Action1 {
    /**
     * No fields, so one instance, created at class load, is shared by every caller of
     * lambdaFactory$.
     */
    private static final PlaybackControlViewImpl$$Lambda$49 instance = new PlaybackControlViewImpl$$Lambda$49();

    private PlaybackControlViewImpl$$Lambda$49() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        ((PlaybackControlPresenter) obj).onPlayPause();
    }
}
