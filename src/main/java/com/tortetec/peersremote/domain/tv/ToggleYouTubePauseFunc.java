/*
 * Func0 bound to one TvCommands; every call() runs youTubePlayPause on it and returns the result,
 * the same call the YouTube play classes make.
 */
package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

final class ToggleYouTubePauseFunc implements Func0 {
    private final TvCommands arg$1;

    private ToggleYouTubePauseFunc(TvCommands tvCommands) {
        this.arg$1 = tvCommands;
    }

    private static Func0 get$Lambda(TvCommands tvCommands) {
        return new ToggleYouTubePauseFunc(tvCommands);
    }

    /**
     * Returns a fresh instance each time.
     */
    public static Func0 lambdaFactory$(TvCommands tvCommands) {
        return new ToggleYouTubePauseFunc(tvCommands);
    }

    @Override
    public Object call() {
        return this.arg$1.youTubePlayPause();
    }
}
