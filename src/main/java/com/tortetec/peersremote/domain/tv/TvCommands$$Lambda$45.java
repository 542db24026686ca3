/*
 * Wraps a TvCommands instance as a Func0 that, on each call(), runs _lambda$tvDialogGetActive$62
 * and returns its result as Object.
 */
package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

final class TvCommands$$Lambda$45 implements Func0 {
    /**
     * Set once in the private constructor, which only the static factory methods in this class
     * reach.
     */
    private final TvCommands arg$1;

    private TvCommands$$Lambda$45(TvCommands tvCommands) {
        this.arg$1 = tvCommands;
    }

    private static Func0 get$Lambda(TvCommands tvCommands) {
        return new TvCommands$$Lambda$45(tvCommands);
    }

    public static Func0 lambdaFactory$(TvCommands tvCommands) {
        return new TvCommands$$Lambda$45(tvCommands);
    }

    @Override
    public Object call() {
        return this.arg$1._lambda$tvDialogGetActive$62();
    }
}
