/*
 * Func1 bound to one PlaybackCommands and one AppType; each call() casts its argument to Result
 * and passes both to positionAfterSeek, returning that value.
 */
package com.tortetec.peersremote.domain.tv;

import com.tortetec.peersremote.domain.tv.data.AppType;
import com.tortetec.peersremote.entity.tv.data.message.Result;


import rx.functions.Func1;

final class PositionAfterSeekFunc implements Func1 {
    private final PlaybackCommands arg$1;
    /**
     * Fixed at construction, so every Result is handled with the same AppType, and a different
     * AppType needs a new instance.
     */
    private final AppType arg$2;

    private PositionAfterSeekFunc(PlaybackCommands playbackCommands, AppType appType) {
        this.arg$1 = playbackCommands;
        this.arg$2 = appType;
    }

    private static Func1 get$Lambda(PlaybackCommands playbackCommands, AppType appType) {
        return new PositionAfterSeekFunc(playbackCommands, appType);
    }

    public static Func1 lambdaFactory$(PlaybackCommands playbackCommands, AppType appType) {
        return new PositionAfterSeekFunc(playbackCommands, appType);
    }

    @Override
    public Object call(Object obj) {
        return this.arg$1.positionAfterSeek(this.arg$2, (Result) obj);
    }
}
