/*
 * Wraps _lambda$tvNext$56 of a given TvCommands as a Func0 that runs only when call() is invoked
 * and returns the target's result unchanged.
 */
package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

final class TvCommands$$Lambda$40 implements Func0 {
    private final TvCommands arg$1;

    private TvCommands$$Lambda$40(TvCommands tvCommands) {
        this.arg$1 = tvCommands;
    }

    private static Func0 get$Lambda(TvCommands tvCommands) {
        return new TvCommands$$Lambda$40(tvCommands);
    }

    /**
     * A new wrapper is built on every invocation, each tied to the instance passed in.
     */
    public static Func0 lambdaFactory$(TvCommands tvCommands) {
        return new TvCommands$$Lambda$40(tvCommands);
    }

    @Override
    public Object call() {
        return this.arg$1._lambda$tvNext$56();
    }
}
