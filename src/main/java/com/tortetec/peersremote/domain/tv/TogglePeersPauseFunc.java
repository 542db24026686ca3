/*
 * Func0 bound to one TvCommands; every call() runs peersPause on it and returns the result, so it
 * acts the same as PeersPauseFunc.
 */
package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

final class TogglePeersPauseFunc implements Func0 {
    private final TvCommands arg$1;

    private TogglePeersPauseFunc(TvCommands tvCommands) {
        this.arg$1 = tvCommands;
    }

    private static Func0 get$Lambda(TvCommands tvCommands) {
        return new TogglePeersPauseFunc(tvCommands);
    }

    /**
     * Returns a fresh instance each time.
     */
    public static Func0 lambdaFactory$(TvCommands tvCommands) {
        return new TogglePeersPauseFunc(tvCommands);
    }

    @Override
    public Object call() {
        return this.arg$1.peersPause();
    }
}
