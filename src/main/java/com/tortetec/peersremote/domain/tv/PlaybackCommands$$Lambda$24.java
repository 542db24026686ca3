package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

/**
 * Func0 that holds back _lambda$seek$10 until call() runs. The PlaybackCommands and position are
 * fixed at construction, and every call repeats the same invocation with them.
 */
final class PlaybackCommands$$Lambda$24 implements Func0 {
    private final PlaybackCommands arg$1;
    private final long arg$2;

    private PlaybackCommands$$Lambda$24(PlaybackCommands playbackCommands, long position) {
        this.arg$1 = playbackCommands;
        this.arg$2 = position;
    }

    private static Func0 get$Lambda(PlaybackCommands playbackCommands, long position) {
        return new PlaybackCommands$$Lambda$24(playbackCommands, position);
    }

    public static Func0 lambdaFactory$(PlaybackCommands playbackCommands, long position) {
        return new PlaybackCommands$$Lambda$24(playbackCommands, position);
    }

    @Override
    public Object call() {
        return this.arg$1._lambda$seek$10(this.arg$2);
    }
}
