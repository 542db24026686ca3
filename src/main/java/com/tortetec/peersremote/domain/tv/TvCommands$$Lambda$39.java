/*
 * Turns _lambda$tvStop$55 of one TvCommands into a Func0, so the call can be passed around and run
 * later through call().
 */
package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

final class TvCommands$$Lambda$39 implements Func0 {
    /**
     * Never reassigned; if the wrapper was built with null, call() throws NullPointerException.
     */
    private final TvCommands arg$1;

    private TvCommands$$Lambda$39(TvCommands tvCommands) {
        this.arg$1 = tvCommands;
    }

    private static Func0 get$Lambda(TvCommands tvCommands) {
        return new TvCommands$$Lambda$39(tvCommands);
    }

    public static Func0 lambdaFactory$(TvCommands tvCommands) {
        return new TvCommands$$Lambda$39(tvCommands);
    }

    @Override
    public Object call() {
        return this.arg$1._lambda$tvStop$55();
    }
}
