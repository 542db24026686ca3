package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

/**
 * Func0 bound to one PlaybackCommands. Each call() invokes fetchTvPosition again, so nothing runs
 * before call().
 */
final class FetchTvPositionFunc implements Func0 {
    private final PlaybackCommands arg$1;

    private FetchTvPositionFunc(PlaybackCommands playbackCommands) {
        this.arg$1 = playbackCommands;
    }

    private static Func0 get$Lambda(PlaybackCommands playbackCommands) {
        return new FetchTvPositionFunc(playbackCommands);
    }

    public static Func0 lambdaFactory$(PlaybackCommands playbackCommands) {
        return new FetchTvPositionFunc(playbackCommands);
    }

    @Override
    public Object call() {
        return this.arg$1.fetchTvPosition();
    }
}
