package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

/**
 * Holds no state, so one shared instance is returned; call() runs the static
 * _lambda$getDuration$4.
 */
final class PlaybackCommands$$Lambda$3 implements Func0 {
    private static final PlaybackCommands$$Lambda$3 instance = new PlaybackCommands$$Lambda$3();

    private PlaybackCommands$$Lambda$3() {
    }

    public static Func0 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call() {
        return PlaybackCommands._lambda$getDuration$4();
    }
}
