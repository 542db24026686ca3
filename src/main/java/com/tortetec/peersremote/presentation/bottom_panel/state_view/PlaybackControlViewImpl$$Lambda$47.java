/*
 * Binds one Subtitle to an RxJava Action1; when a PlaybackControlPresenter arrives,
 * PlaybackControlViewImpl._lambda$null$12 receives the Subtitle first and the presenter second.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import com.tortetec.peersremote.entity.tv.data.Subtitle;
import com.tortetec.peersremote.presentation.bottom_panel.state_presenter.PlaybackControlPresenter;


import rx.functions.Action1;

final class PlaybackControlViewImpl$$Lambda$47 implements Action1 {
    /**
     * Held by reference, so whatever state that object has when call runs is what the helper sees;
     * null is stored and passed on unchanged.
     */
    private final Subtitle subtitle;

    private PlaybackControlViewImpl$$Lambda$47(Subtitle subtitle) {
        this.subtitle = subtitle;
    }

    private static Action1 get$Lambda(Subtitle subtitle) {
        return new PlaybackControlViewImpl$$Lambda$47(subtitle);
    }

    /**
     * Each call returns a new action bound to its own Subtitle; get$Lambda does the same.
     */
    public static Action1 lambdaFactory$(Subtitle subtitle) {
        return new PlaybackControlViewImpl$$Lambda$47(subtitle);
    }

    @Override
    public void call(Object obj) {
        PlaybackControlViewImpl._lambda$null$12(this.subtitle, (PlaybackControlPresenter) obj);
    }
}
