/*
 * Holds _lambda$youTubePlayPause$64 of a given TvCommands behind a Func0, running it each time
 * call() is invoked and returning its value.
 */
package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

final class TvCommands$$Lambda$47 implements Func0 {
    private final TvCommands arg$1;

    private TvCommands$$Lambda$47(TvCommands tvCommands) {
        this.arg$1 = tvCommands;
    }

    private static Func0 get$Lambda(TvCommands tvCommands) {
        return new TvCommands$$Lambda$47(tvCommands);
    }

    public static Func0 lambdaFactory$(TvCommands tvCommands) {
        return new TvCommands$$Lambda$47(tvCommands);
    }

    @Override
    public Object call() {
        // No exception handling here; anything the target throws propagates to whoever invoked
        // call().
        return this.arg$1._lambda$youTubePlayPause$64();
    }
}
