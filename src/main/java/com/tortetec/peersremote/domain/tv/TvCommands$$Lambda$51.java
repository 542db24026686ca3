/*
 * Binds a TvCommands instance into a Func0, so its _lambda$getYouTubeState$69 runs later, once per
 * call().
 */
package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

final class TvCommands$$Lambda$51 implements Func0 {
    private final TvCommands arg$1;

    private TvCommands$$Lambda$51(TvCommands tvCommands) {
        this.arg$1 = tvCommands;
    }

    private static Func0 get$Lambda(TvCommands tvCommands) {
        return new TvCommands$$Lambda$51(tvCommands);
    }

    public static Func0 lambdaFactory$(TvCommands tvCommands) {
        return new TvCommands$$Lambda$51(tvCommands);
    }

    @Override
    public Object call() {
        // The target is looked up on the captured instance each time, so a null instance throws
        // NullPointerException here.
        return this.arg$1._lambda$getYouTubeState$69();
    }
}
