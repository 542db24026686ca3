/*
 * Binds one Audio to an RxJava Action1; when a PlaybackControlPresenter arrives,
 * PlaybackControlViewImpl._lambda$null$9 receives the Audio first and the presenter second.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_view;

import com.tortetec.peersremote.entity.tv.data.Audio;
import com.tortetec.peersremote.presentation.bottom_panel.state_presenter.PlaybackControlPresenter;


import rx.functions.Action1;

final class PlaybackControlViewImpl$$Lambda$48 implements Action1 {
    /**
     * Held by reference for the life of this action; null is stored and forwarded as is.
     */
    private final Audio audio;

    private PlaybackControlViewImpl$$Lambda$48(Audio audio) {
        this.audio = audio;
    }

    private static Action1 get$Lambda(Audio audio) {
        return new PlaybackControlViewImpl$$Lambda$48(audio);
    }

    /**
     * Each call builds a new action, because each one carries its own Audio.
     */
    public static Action1 lambdaFactory$(Audio audio) {
        return new PlaybackControlViewImpl$$Lambda$48(audio);
    }

    @Override
    public void call(Object obj) {
        PlaybackControlViewImpl._lambda$null$9(this.audio, (PlaybackControlPresenter) obj);
    }
}
