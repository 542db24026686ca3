/*
 * Wraps one TvCommands instance as an RxJava Func0, so its _lambda$getTvNowPlaying$50 runs only
 * when call() is invoked, not when the wrapper is built.
 */
package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

final class TvCommands$$Lambda$35 implements Func0 {
    private final TvCommands arg$1;

    private TvCommands$$Lambda$35(TvCommands tvCommands) {
        this.arg$1 = tvCommands;
    }

    private static Func0 get$Lambda(TvCommands tvCommands) {
        return new TvCommands$$Lambda$35(tvCommands);
    }

    /**
     * Each invocation builds a new wrapper bound to the given instance; nothing is cached between
     * calls.
     */
    public static Func0 lambdaFactory$(TvCommands tvCommands) {
        return new TvCommands$$Lambda$35(tvCommands);
    }

    @Override
    public Object call() {
        return this.arg$1._lambda$getTvNowPlaying$50();
    }
}
