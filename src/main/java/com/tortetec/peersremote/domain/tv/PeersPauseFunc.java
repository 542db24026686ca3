/*
 * Func0 bound to one TvCommands; each call() invokes peersPause on it anew and returns that
 * result, keeping nothing between calls.
 */
package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

final class PeersPauseFunc implements Func0 {
    private final TvCommands arg$1;

    private PeersPauseFunc(TvCommands tvCommands) {
        this.arg$1 = tvCommands;
    }

    private static Func0 get$Lambda(TvCommands tvCommands) {
        return new PeersPauseFunc(tvCommands);
    }

    /**
     * Returns a fresh instance each time.
     */
    public static Func0 lambdaFactory$(TvCommands tvCommands) {
        return new PeersPauseFunc(tvCommands);
    }

    @Override
    public Object call() {
        return this.arg$1.peersPause();
    }
}
