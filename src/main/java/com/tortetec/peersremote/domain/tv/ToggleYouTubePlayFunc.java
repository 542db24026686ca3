/*
 * Func0 bound to one TvCommands; every call() runs youTubePlayPause on it and returns the result,
 * the same call the YouTube pause classes make.
 */
package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

final class ToggleYouTubePlayFunc implements Func0 {
    private final TvCommands arg$1;

    private ToggleYouTubePlayFunc(TvCommands tvCommands) {
        this.arg$1 = tvCommands;
    }

    private static Func0 get$Lambda(TvCommands tvCommands) {
        return new ToggleYouTubePlayFunc(tvCommands);
    }

    /**
     * Returns a fresh instance each time.
     */
    public static Func0 lambdaFactory$(TvCommands tvCommands) {
        return new ToggleYouTubePlayFunc(tvCommands);
    }

    @Override
    public Object call() {
        return this.arg$1.youTubePlayPause();
    }
}
