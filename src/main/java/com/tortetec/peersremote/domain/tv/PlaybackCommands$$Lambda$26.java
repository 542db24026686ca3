package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

/**
 * Func0 bound to one PlaybackCommands. _lambda$null$12 runs anew on every call(); the result is
 * never kept between calls.
 */
final class PlaybackCommands$$Lambda$26 implements Func0 {
    private final PlaybackCommands arg$1;

    private PlaybackCommands$$Lambda$26(PlaybackCommands playbackCommands) {
        this.arg$1 = playbackCommands;
    }

    private static Func0 get$Lambda(PlaybackCommands playbackCommands) {
        return new PlaybackCommands$$Lambda$26(playbackCommands);
    }

    public static Func0 lambdaFactory$(PlaybackCommands playbackCommands) {
        return new PlaybackCommands$$Lambda$26(playbackCommands);
    }

    @Override
    public Object call() {
        return this.arg$1._lambda$null$12();
    }
}
