/*
 * Wraps _lambda$youTubeSeek$70 of a TvCommands as a Func0; it captures nothing beyond the
 * instance, so call() forwards no arguments.
 */
package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

final class TvCommands$$Lambda$52 implements Func0 {
    private final TvCommands arg$1;

    private TvCommands$$Lambda$52(TvCommands tvCommands) {
        this.arg$1 = tvCommands;
    }

    private static Func0 get$Lambda(TvCommands tvCommands) {
        return new TvCommands$$Lambda$52(tvCommands);
    }

    public static Func0 lambdaFactory$(TvCommands tvCommands) {
        return new TvCommands$$Lambda$52(tvCommands);
    }

    @Override
    public Object call() {
        // Runs the target afresh on every call() and returns its value unchanged.
        return this.arg$1._lambda$youTubeSeek$70();
    }
}
