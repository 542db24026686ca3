/*
 * Wraps the static PlaybackControlViewImpl._lambda$null$31 as a stateless RxJava Action1 that
 * receives a PlaybackControlPresenter and forwards it.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import com.tortetec.peersremote.presentation.bottom_panel.state_presenter.PlaybackControlPresenter;


import rx.functions.Action1;

final class PlaybackControlViewImpl$$Lambda$35 implements Action1 {
    /**
     * Having no fields, one shared instance is enough; lambdaFactory$ returns this same object
     * every time.
     */
    private static final PlaybackControlViewImpl$$Lambda$35 instance = new PlaybackControlViewImpl$$Lambda$35();

    private PlaybackControlViewImpl$$Lambda$35() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        PlaybackControlViewImpl._lambda$null$31((PlaybackControlPresenter) obj);
    }
}
