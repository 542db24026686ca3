package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

/**
 * Func0 that holds back seekTv until call() runs. The PlaybackCommands and position are
 * fixed at construction, and every call repeats the same invocation with them.
 */
final class TvSeekFunc implements Func0 {
    private final PlaybackCommands arg$1;
    private final long arg$2;

    private TvSeekFunc(PlaybackCommands playbackCommands, long position) {
        this.arg$1 = playbackCommands;
        this.arg$2 = position;
    }

    private static Func0 get$Lambda(PlaybackCommands playbackCommands, long position) {
        return new TvSeekFunc(playbackCommands, position);
    }

    public static Func0 lambdaFactory$(PlaybackCommands playbackCommands, long position) {
        return new TvSeekFunc(playbackCommands, position);
    }

    @Override
    public Object call() {
        return this.arg$1.seekTv(this.arg$2);
    }
}
