/*
 * Wraps the static PlaybackControlViewImpl._lambda$null$19 as a stateless RxJava Action1 that
 * receives a PlaybackControlPresenter and passes it on.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import com.tortetec.peersremote.presentation.bottom_panel.state_presenter.PlaybackControlPresenter;


import rx.functions.Action1;

final class PlaybackControlViewImpl$$Lambda$42 implements Action1 {
    /**
     * The class has no fields, so this single instance serves every caller of lambdaFactory$.
     */
    private static final PlaybackControlViewImpl$$Lambda$42 instance = new PlaybackControlViewImpl$$Lambda$42();

    private PlaybackControlViewImpl$$Lambda$42() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        PlaybackControlViewImpl._lambda$null$19((PlaybackControlPresenter) obj);
    }
}
