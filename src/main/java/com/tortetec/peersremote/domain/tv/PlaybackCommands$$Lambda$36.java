package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

/**
 * Func0 holding one TvCommands. youTubePlayPause runs only on call(), and each call sends it again
 * to the same target.
 */
final class PlaybackCommands$$Lambda$36 implements Func0 {
    private final TvCommands arg$1;

    private PlaybackCommands$$Lambda$36(TvCommands tvCommands) {
        this.arg$1 = tvCommands;
    }

    private static Func0 get$Lambda(TvCommands tvCommands) {
        return new PlaybackCommands$$Lambda$36(tvCommands);
    }

    public static Func0 lambdaFactory$(TvCommands tvCommands) {
        return new PlaybackCommands$$Lambda$36(tvCommands);
    }

    @Override
    public Object call() {
        return this.arg$1.youTubePlayPause();
    }
}
