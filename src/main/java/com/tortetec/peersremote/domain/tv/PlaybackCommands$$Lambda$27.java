package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

/**
 * Func0 bound to one PlaybackCommands. Each call() invokes _lambda$null$14 again, so nothing runs
 * before call().
 */
final class PlaybackCommands$$Lambda$27 implements Func0 {
    private final PlaybackCommands arg$1;

    private PlaybackCommands$$Lambda$27(PlaybackCommands playbackCommands) {
        this.arg$1 = playbackCommands;
    }

    private static Func0 get$Lambda(PlaybackCommands playbackCommands) {
        return new PlaybackCommands$$Lambda$27(playbackCommands);
    }

    public static Func0 lambdaFactory$(PlaybackCommands playbackCommands) {
        return new PlaybackCommands$$Lambda$27(playbackCommands);
    }

    @Override
    public Object call() {
        return this.arg$1._lambda$null$14();
    }
}
