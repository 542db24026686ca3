/*
 * Binds one Float to an RxJava Action1; when a PlaybackControlPresenter arrives,
 * PlaybackControlViewImpl._lambda$null$28 receives the Float first and the presenter second.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import com.tortetec.peersremote.presentation.bottom_panel.state_presenter.PlaybackControlPresenter;


import rx.functions.Action1;

final class PlaybackControlViewImpl$$Lambda$37 implements Action1 {
    /**
     * Fixed at construction; a null Float is stored as is and passed on unchanged.
     */
    private final Float value;

    private PlaybackControlViewImpl$$Lambda$37(Float value) {
        this.value = value;
    }

    private static Action1 get$Lambda(Float value) {
        return new PlaybackControlViewImpl$$Lambda$37(value);
    }

    /**
     * Unlike the stateless actions, each call builds a new object, because each one carries its
     * own Float.
     */
    public static Action1 lambdaFactory$(Float value) {
        return new PlaybackControlViewImpl$$Lambda$37(value);
    }

    @Override
    public void call(Object obj) {
        PlaybackControlViewImpl._lambda$null$28(this.value, (PlaybackControlPresenter) obj);
    }
}
