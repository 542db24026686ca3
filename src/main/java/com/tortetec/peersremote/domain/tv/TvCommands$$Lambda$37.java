/*
 * Binds a TvCommands instance into a Func0 whose call() runs _lambda$tvPlay$53 on it, putting off
 * that work until a caller invokes call().
 */
package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

final class TvCommands$$Lambda$37 implements Func0 {
    private final TvCommands arg$1;

    private TvCommands$$Lambda$37(TvCommands tvCommands) {
        this.arg$1 = tvCommands;
    }

    private static Func0 get$Lambda(TvCommands tvCommands) {
        return new TvCommands$$Lambda$37(tvCommands);
    }

    public static Func0 lambdaFactory$(TvCommands tvCommands) {
        return new TvCommands$$Lambda$37(tvCommands);
    }

    @Override
    public Object call() {
        // Runs again on every call(), so invoking the wrapper twice invokes the target twice.
        return this.arg$1._lambda$tvPlay$53();
    }
}
