/*
 * Holds a TvCommands reference and, on each call(), invokes its _lambda$getTvPosition$52, handing
 * back whatever that returns as a plain Object.
 */
package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

final class TvCommands$$Lambda$36 implements Func0 {
    /**
     * Fixed at construction, so every call() on this wrapper targets the same TvCommands instance.
     */
    private final TvCommands arg$1;

    private TvCommands$$Lambda$36(TvCommands tvCommands) {
        this.arg$1 = tvCommands;
    }

    private static Func0 get$Lambda(TvCommands tvCommands) {
        return new TvCommands$$Lambda$36(tvCommands);
    }

    public static Func0 lambdaFactory$(TvCommands tvCommands) {
        return new TvCommands$$Lambda$36(tvCommands);
    }

    @Override
    public Object call() {
        return this.arg$1._lambda$getTvPosition$52();
    }
}
