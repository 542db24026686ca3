package com.tortetec.peersremote.domain.tv;

import com.tortetec.peersremote.entity.tv.data.message.result.TvPositionResult;


import rx.functions.Func1;

/**
 * Holds no state, so one shared instance serves every caller of lambdaFactory$.
 */
final class PlaybackCommands$$Lambda$29 implements Func1 {
    private static final PlaybackCommands$$Lambda$29 instance = new PlaybackCommands$$Lambda$29();

    private PlaybackCommands$$Lambda$29() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // The argument must be a TvPositionResult or null; anything else throws
        // ClassCastException.
        return PlaybackCommands._lambda$null$13((TvPositionResult) obj);
    }
}
