/*
 * Func0 bound to one TvCommands; every call() runs tvPlay on it and returns the result, matching
 * what TvPlayFunc does.
 */
package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

final class ToggleTvPlayFunc implements Func0 {
    private final TvCommands arg$1;

    private ToggleTvPlayFunc(TvCommands tvCommands) {
        this.arg$1 = tvCommands;
    }

    private static Func0 get$Lambda(TvCommands tvCommands) {
        return new ToggleTvPlayFunc(tvCommands);
    }

    /**
     * Returns a fresh instance each time.
     */
    public static Func0 lambdaFactory$(TvCommands tvCommands) {
        return new ToggleTvPlayFunc(tvCommands);
    }

    @Override
    public Object call() {
        return this.arg$1.tvPlay();
    }
}
