/*
 * Wraps the static PlaybackControlViewImpl._lambda$null$26 as a stateless RxJava Action1 that
 * takes a PlaybackControlPresenter and passes it on.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import com.tortetec.peersremote.presentation.bottom_panel.state_presenter.PlaybackControlPresenter;


import rx.functions.Action1;

final class PlaybackControlViewImpl$$Lambda$38 implements Action1 {
    /**
     * No fields, so a single instance created at class load is shared by every caller of
     * lambdaFactory$.
     */
    private static final PlaybackControlViewImpl$$Lambda$38 instance = new PlaybackControlViewImpl$$Lambda$38();

    private PlaybackControlViewImpl$$Lambda$38() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        PlaybackControlViewImpl._lambda$null$26((PlaybackControlPresenter) obj);
    }
}
