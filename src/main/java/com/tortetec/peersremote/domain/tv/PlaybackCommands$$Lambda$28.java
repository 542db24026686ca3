package com.tortetec.peersremote.domain.tv;


import rx.functions.Func1;

/**
 * Holds no state, so every lambdaFactory$ call returns the one shared instance.
 */
final class PlaybackCommands$$Lambda$28 implements Func1 {
    private static final PlaybackCommands$$Lambda$28 instance = new PlaybackCommands$$Lambda$28();

    private PlaybackCommands$$Lambda$28() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // A non-Throwable argument fails the cast with ClassCastException.
        return PlaybackCommands._lambda$null$15((Throwable) obj);
    }
}
