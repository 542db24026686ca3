package com.tortetec.peersremote.domain.tv;

import com.tortetec.peersremote.domain.tv.data.AppType;
import com.tortetec.peersremote.entity.tv.data.message.Result;


import rx.functions.Func1;

/**
 * Func1 that fixes the AppType when built and supplies it together with each incoming Result.
 */
final class PlaybackCommands$$Lambda$25 implements Func1 {
    private final PlaybackCommands arg$1;
    private final AppType arg$2;

    private PlaybackCommands$$Lambda$25(PlaybackCommands playbackCommands, AppType appType) {
        this.arg$1 = playbackCommands;
        this.arg$2 = appType;
    }

    private static Func1 get$Lambda(PlaybackCommands playbackCommands, AppType appType) {
        return new PlaybackCommands$$Lambda$25(playbackCommands, appType);
    }

    public static Func1 lambdaFactory$(PlaybackCommands playbackCommands, AppType appType) {
        return new PlaybackCommands$$Lambda$25(playbackCommands, appType);
    }

    @Override
    public Object call(Object obj) {
        // The argument is cast to Result, so any other type throws ClassCastException here; a null
        // argument gets through the cast unchanged.
        return this.arg$1._lambda$seek$16(this.arg$2, (Result) obj);
    }
}
