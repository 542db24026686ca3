/*
 * Pairs a TvCommands with a videoId string and, when call() runs, passes that string to
 * _lambda$watchYouTube$63 on the instance.
 */
package com.tortetec.peersremote.domain.tv;


import rx.functions.Func0;

final class TvCommands$$Lambda$46 implements Func0 {
    private final TvCommands arg$1;
    /**
     * Keeps the same reference that was passed in; no null or empty check is made here, so either
     * value reaches the target as is.
     */
    private final String arg$2;

    private TvCommands$$Lambda$46(TvCommands tvCommands, String videoId) {
        this.arg$1 = tvCommands;
        this.arg$2 = videoId;
    }

    private static Func0 get$Lambda(TvCommands tvCommands, String videoId) {
        return new TvCommands$$Lambda$46(tvCommands, videoId);
    }

    public static Func0 lambdaFactory$(TvCommands tvCommands, String videoId) {
        return new TvCommands$$Lambda$46(tvCommands, videoId);
    }

    @Override
    public Object call() {
        return this.arg$1._lambda$watchYouTube$63(this.arg$2);
    }
}
