package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

/**
 * Func0 holding one TvCommands. youTubePlayPause runs only on call(), once per call, so calling
 * twice sends it twice.
 */
final class PlaybackCommands$$Lambda$33 implements Func0 {
    private final TvCommands arg$1;

    private PlaybackCommands$$Lambda$33(TvCommands tvCommands) {
        this.arg$1 = tvCommands;
    }

    private static Func0 get$Lambda(TvCommands tvCommands) {
        return new PlaybackCommands$$Lambda$33(tvCommands);
    }

    public static Func0 lambdaFactory$(TvCommands tvCommands) {
        return new PlaybackCommands$$Lambda$33(tvCommands);
    }

    @Override
    public Object call() {
        return this.arg$1.youTubePlayPause();
    }
}
