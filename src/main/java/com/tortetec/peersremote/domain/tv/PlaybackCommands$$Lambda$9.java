package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

/**
 * Func0 holding one TvCommands. youTubePlayPause is held back until call() and repeats per call;
 * each factory call returns a fresh object.
 */
final class PlaybackCommands$$Lambda$9 implements Func0 {
    private final TvCommands arg$1;

    private PlaybackCommands$$Lambda$9(TvCommands tvCommands) {
        this.arg$1 = tvCommands;
    }

    private static Func0 get$Lambda(TvCommands tvCommands) {
        return new PlaybackCommands$$Lambda$9(tvCommands);
    }

    public static Func0 lambdaFactory$(TvCommands tvCommands) {
        return new PlaybackCommands$$Lambda$9(tvCommands);
    }

    @Override
    public Object call() {
        return this.arg$1.youTubePlayPause();
    }
}
