/*
 * Binds a TvCommands instance into a Func0 whose call() runs _lambda$getVolume$7 on it and returns
 * that value as Object.
 */
package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

final class TvCommands$$Lambda$6 implements Func0 {
    private final TvCommands arg$1;

    private TvCommands$$Lambda$6(TvCommands tvCommands) {
        this.arg$1 = tvCommands;
    }

    private static Func0 get$Lambda(TvCommands tvCommands) {
        return new TvCommands$$Lambda$6(tvCommands);
    }

    /**
     * A new wrapper is made on each invocation, each referring to the given instance.
     */
    public static Func0 lambdaFactory$(TvCommands tvCommands) {
        return new TvCommands$$Lambda$6(tvCommands);
    }

    @Override
    public Object call() {
        return this.arg$1._lambda$getVolume$7();
    }
}
