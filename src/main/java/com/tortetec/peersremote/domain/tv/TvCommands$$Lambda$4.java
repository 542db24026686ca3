/*
 * Captures a TvCommands instance together with a mute flag, so that call() later invokes
 * _lambda$mute$4 with the flag value fixed at construction.
 */
package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

final class TvCommands$$Lambda$4 implements Func0 {
    private final TvCommands arg$1;
    /**
     * Copied by value when the wrapper is built; later changes to the caller's variable do not
     * affect what call() passes on.
     */
    private final boolean arg$2;

    private TvCommands$$Lambda$4(TvCommands tvCommands, boolean mute) {
        this.arg$1 = tvCommands;
        this.arg$2 = mute;
    }

    private static Func0 get$Lambda(TvCommands tvCommands, boolean mute) {
        return new TvCommands$$Lambda$4(tvCommands, mute);
    }

    public static Func0 lambdaFactory$(TvCommands tvCommands, boolean mute) {
        return new TvCommands$$Lambda$4(tvCommands, mute);
    }

    @Override
    public Object call() {
        return this.arg$1._lambda$mute$4(this.arg$2);
    }
}
