package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

/**
 * Func0 that holds back seekPeers on the held PlaybackCommands until call() runs. The
 * position is fixed when the object is built, so each seek target needs its own instance.
 */
final class PeersSeekFunc implements Func0 {
    private final PlaybackCommands arg$1;
    private final long arg$2;

    private PeersSeekFunc(PlaybackCommands playbackCommands, long position) {
        this.arg$1 = playbackCommands;
        this.arg$2 = position;
    }

    private static Func0 get$Lambda(PlaybackCommands playbackCommands, long position) {
        return new PeersSeekFunc(playbackCommands, position);
    }

    public static Func0 lambdaFactory$(PlaybackCommands playbackCommands, long position) {
        return new PeersSeekFunc(playbackCommands, position);
    }

    @Override
    public Object call() {
        return this.arg$1.seekPeers(this.arg$2);
    }
}
