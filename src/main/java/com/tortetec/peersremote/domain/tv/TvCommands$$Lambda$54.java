/*
 * Holds a TvCommands and, on each call(), invokes its _lambda$youTubeSeek$72 with no arguments and
 * returns the value.
 */
package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

final class TvCommands$$Lambda$54 implements Func0 {
    private final TvCommands arg$1;

    private TvCommands$$Lambda$54(TvCommands tvCommands) {
        this.arg$1 = tvCommands;
    }

    private static Func0 get$Lambda(TvCommands tvCommands) {
        return new TvCommands$$Lambda$54(tvCommands);
    }

    public static Func0 lambdaFactory$(TvCommands tvCommands) {
        return new TvCommands$$Lambda$54(tvCommands);
    }

    @Override
    public Object call() {
        // Whatever the target throws propagates directly to the caller of call().
        return this.arg$1._lambda$youTubeSeek$72();
    }
}
