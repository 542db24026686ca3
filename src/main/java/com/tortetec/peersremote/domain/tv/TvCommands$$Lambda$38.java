/*
 * Packages _lambda$tvPause$54 of a given TvCommands as a Func0; the target runs once per call()
 * and its result is returned unchanged.
 */
package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

final class TvCommands$$Lambda$38 implements Func0 {
    private final TvCommands arg$1;

    private TvCommands$$Lambda$38(TvCommands tvCommands) {
        this.arg$1 = tvCommands;
    }

    private static Func0 get$Lambda(TvCommands tvCommands) {
        return new TvCommands$$Lambda$38(tvCommands);
    }

    /**
     * Returns a fresh wrapper per invocation, each holding its own reference to the passed
     * instance.
     */
    public static Func0 lambdaFactory$(TvCommands tvCommands) {
        return new TvCommands$$Lambda$38(tvCommands);
    }

    @Override
    public Object call() {
        return this.arg$1._lambda$tvPause$54();
    }
}
