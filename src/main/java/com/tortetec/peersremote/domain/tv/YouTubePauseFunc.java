/*
 * Func0 bound to one TvCommands; each call() invokes youTubePlayPause on it anew and returns that
 * result, as YouTubePlayFunc also does.
 */
package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

final class YouTubePauseFunc implements Func0 {
    private final TvCommands arg$1;

    private YouTubePauseFunc(TvCommands tvCommands) {
        this.arg$1 = tvCommands;
    }

    private static Func0 get$Lambda(TvCommands tvCommands) {
        return new YouTubePauseFunc(tvCommands);
    }

    /**
     * Returns a fresh instance each time.
     */
    public static Func0 lambdaFactory$(TvCommands tvCommands) {
        return new YouTubePauseFunc(tvCommands);
    }

    @Override
    public Object call() {
        return this.arg$1.youTubePlayPause();
    }
}
