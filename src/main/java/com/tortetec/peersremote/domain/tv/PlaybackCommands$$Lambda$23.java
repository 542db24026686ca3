package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

/**
 * Func0 that holds back _lambda$seek$9 on the held PlaybackCommands until call() runs. The
 * position is fixed when the object is built, so each seek target needs its own instance.
 */
final class PlaybackCommands$$Lambda$23 implements Func0 {
    private final PlaybackCommands arg$1;
    private final long arg$2;

    private PlaybackCommands$$Lambda$23(PlaybackCommands playbackCommands, long position) {
        this.arg$1 = playbackCommands;
        this.arg$2 = position;
    }

    private static Func0 get$Lambda(PlaybackCommands playbackCommands, long position) {
        return new PlaybackCommands$$Lambda$23(playbackCommands, position);
    }

    public static Func0 lambdaFactory$(PlaybackCommands playbackCommands, long position) {
        return new PlaybackCommands$$Lambda$23(playbackCommands, position);
    }

    @Override
    public Object call() {
        return this.arg$1._lambda$seek$9(this.arg$2);
    }
}
