/*
 * A stateless RxJava Action1 that casts its argument to PlaybackControlPresenter and calls
 * onClickLogo on it directly, with no helper method in between.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import com.tortetec.peersremote.presentation.bottom_panel.state_presenter.PlaybackControlPresenter;


import rx.functions.Action1;

final class PlaybackControlViewImpl$$Lambda$36 implements Action1 {
    private static final PlaybackControlViewImpl$$Lambda$36 instance = new PlaybackControlViewImpl$$Lambda$36();

    private PlaybackControlViewImpl$$Lambda$36() {
    }

    /**
     * Every call returns the same shared instance, so results from separate calls compare equal by
     * identity.
     */
    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        ((PlaybackControlPresenter) obj).onClickLogo();
    }
}
