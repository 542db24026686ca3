/*
 * Wraps the static PlaybackControlViewImpl._lambda$null$35 as a stateless RxJava Action1 that
 * accepts a PlaybackControlPresenter and hands it over unchanged.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import com.tortetec.peersremote.presentation.bottom_panel.state_presenter.PlaybackControlPresenter;


import rx.functions.Action1;

final class PlaybackControlViewImpl$$Lambda$33 implements Action1 {
    /**
     * The class holds no state, so this one instance, built when the class loads, serves every
     * caller of lambdaFactory$.
     */
    private static final PlaybackControlViewImpl$$Lambda$33 instance = new PlaybackControlViewImpl$$Lambda$33();

    private PlaybackControlViewImpl$$Lambda$33() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        PlaybackControlViewImpl._lambda$null$35((PlaybackControlPresenter) obj);
    }
}
