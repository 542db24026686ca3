/*
 * Func0 bound to one TvCommands; every call() runs peersPlay on it and returns the result, so it
 * acts the same as PeersPlayFunc.
 */
package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

final class TogglePeersPlayFunc implements Func0 {
    private final TvCommands arg$1;

    private TogglePeersPlayFunc(TvCommands tvCommands) {
        this.arg$1 = tvCommands;
    }

    private static Func0 get$Lambda(TvCommands tvCommands) {
        return new TogglePeersPlayFunc(tvCommands);
    }

    /**
     * Returns a fresh instance each time.
     */
    public static Func0 lambdaFactory$(TvCommands tvCommands) {
        return new TogglePeersPlayFunc(tvCommands);
    }

    @Override
    public Object call() {
        return this.arg$1.peersPlay();
    }
}
