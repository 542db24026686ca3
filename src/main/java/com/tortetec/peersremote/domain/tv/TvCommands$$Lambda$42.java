/*
 * Captures a TvCommands and a long position, then on call() passes that position to
 * _lambda$tvSeek$58 on the captured instance and returns its result.
 */
package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

final class TvCommands$$Lambda$42 implements Func0 {
    private final TvCommands arg$1;
    /**
     * Stored as given with no range check, so a negative or very large value reaches the target
     * unchanged.
     */
    private final long arg$2;

    private TvCommands$$Lambda$42(TvCommands tvCommands, long position) {
        this.arg$1 = tvCommands;
        this.arg$2 = position;
    }

    private static Func0 get$Lambda(TvCommands tvCommands, long position) {
        return new TvCommands$$Lambda$42(tvCommands, position);
    }

    public static Func0 lambdaFactory$(TvCommands tvCommands, long position) {
        return new TvCommands$$Lambda$42(tvCommands, position);
    }

    @Override
    public Object call() {
        return this.arg$1._lambda$tvSeek$58(this.arg$2);
    }
}
