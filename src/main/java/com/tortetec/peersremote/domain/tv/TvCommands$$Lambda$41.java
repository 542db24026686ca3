/*
 * Binds a TvCommands instance so that call() runs its _lambda$tvPrev$57; nothing happens on that
 * instance until call() is invoked.
 */
package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

final class TvCommands$$Lambda$41 implements Func0 {
    private final TvCommands arg$1;

    private TvCommands$$Lambda$41(TvCommands tvCommands) {
        this.arg$1 = tvCommands;
    }

    private static Func0 get$Lambda(TvCommands tvCommands) {
        return new TvCommands$$Lambda$41(tvCommands);
    }

    public static Func0 lambdaFactory$(TvCommands tvCommands) {
        return new TvCommands$$Lambda$41(tvCommands);
    }

    @Override
    public Object call() {
        // The result comes back as Object, with no cast or check made here.
        return this.arg$1._lambda$tvPrev$57();
    }
}
