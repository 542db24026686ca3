package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

/**
 * Func0 holding one TvCommands. peersPlay is not sent on construction; each call() sends it again
 * to the same TvCommands.
 */
final class PlaybackCommands$$Lambda$34 implements Func0 {
    private final TvCommands arg$1;

    private PlaybackCommands$$Lambda$34(TvCommands tvCommands) {
        this.arg$1 = tvCommands;
    }

    private static Func0 get$Lambda(TvCommands tvCommands) {
        return new PlaybackCommands$$Lambda$34(tvCommands);
    }

    public static Func0 lambdaFactory$(TvCommands tvCommands) {
        return new PlaybackCommands$$Lambda$34(tvCommands);
    }

    @Override
    public Object call() {
        return this.arg$1.peersPlay();
    }
}
