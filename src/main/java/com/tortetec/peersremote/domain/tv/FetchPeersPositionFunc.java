package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

/**
 * Func0 bound to one PlaybackCommands. fetchPeersPosition runs anew on every call(); the result is
 * never kept between calls.
 */
final class FetchPeersPositionFunc implements Func0 {
    private final PlaybackCommands arg$1;

    private FetchPeersPositionFunc(PlaybackCommands playbackCommands) {
        this.arg$1 = playbackCommands;
    }

    private static Func0 get$Lambda(PlaybackCommands playbackCommands) {
        return new FetchPeersPositionFunc(playbackCommands);
    }

    public static Func0 lambdaFactory$(PlaybackCommands playbackCommands) {
        return new FetchPeersPositionFunc(playbackCommands);
    }

    @Override
    public Object call() {
        return this.arg$1.fetchPeersPosition();
    }
}
