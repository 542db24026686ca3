/*
 * Holds a TvCommands instance and runs its _lambda$youTubeStop$66 whenever call() is invoked,
 * handing back the result as Object.
 */
package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

final class TvCommands$$Lambda$49 implements Func0 {
    private final TvCommands arg$1;

    private TvCommands$$Lambda$49(TvCommands tvCommands) {
        this.arg$1 = tvCommands;
    }

    private static Func0 get$Lambda(TvCommands tvCommands) {
        return new TvCommands$$Lambda$49(tvCommands);
    }

    /**
     * Each invocation returns a new wrapper bound to the supplied instance.
     */
    public static Func0 lambdaFactory$(TvCommands tvCommands) {
        return new TvCommands$$Lambda$49(tvCommands);
    }

    @Override
    public Object call() {
        return this.arg$1._lambda$youTubeStop$66();
    }
}
