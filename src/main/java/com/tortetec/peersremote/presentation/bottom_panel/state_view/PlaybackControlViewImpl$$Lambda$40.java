/*
 * A stateless RxJava Action1 that casts its argument to PlaybackControlPresenter and calls
 * onDisconnect on it.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import com.tortetec.peersremote.presentation.bottom_panel.state_presenter.PlaybackControlPresenter;


import rx.functions.Action1;

final class PlaybackControlViewImpl$$Lambda$40 implements Action1 {
    /**
     * Created once when the class loads; lambdaFactory$ hands out this same object on every call.
     */
    private static final PlaybackControlViewImpl$$Lambda$40 instance = new PlaybackControlViewImpl$$Lambda$40();

    private PlaybackControlViewImpl$$Lambda$40() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        ((PlaybackControlPresenter) obj).onDisconnect();
    }
}
