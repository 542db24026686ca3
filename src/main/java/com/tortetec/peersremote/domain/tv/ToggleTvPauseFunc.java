/*
 * Func0 bound to one TvCommands; every call() runs tvPause on it and returns the result, matching
 * what TvPauseFunc does.
 */
package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

final class ToggleTvPauseFunc implements Func0 {
    private final TvCommands arg$1;

    private ToggleTvPauseFunc(TvCommands tvCommands) {
        this.arg$1 = tvCommands;
    }

    private static Func0 get$Lambda(TvCommands tvCommands) {
        return new ToggleTvPauseFunc(tvCommands);
    }

    /**
     * Returns a fresh instance each time.
     */
    public static Func0 lambdaFactory$(TvCommands tvCommands) {
        return new ToggleTvPauseFunc(tvCommands);
    }

    @Override
    public Object call() {
        return this.arg$1.tvPause();
    }
}
