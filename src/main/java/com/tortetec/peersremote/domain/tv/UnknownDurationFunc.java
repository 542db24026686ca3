package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

/**
 * Holds no state, so one shared instance is returned; call() runs the static
 * unknownDuration.
 */
final class UnknownDurationFunc implements Func0 {
    private static final UnknownDurationFunc instance = new UnknownDurationFunc();

    private UnknownDurationFunc() {
    }

    public static Func0 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call() {
        return PlaybackCommands.unknownDuration();
    }
}
