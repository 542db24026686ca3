/*
 * Stateless Func1 forwarding its argument, cast to Throwable, to the static _lambda$youTubeSeek$73
 * and returning what that yields.
 */
package com.tortetec.peersremote.domain.tv;


import rx.functions.Func1;

final class TvCommands$$Lambda$55 implements Func1 {
    private static final TvCommands$$Lambda$55 instance = new TvCommands$$Lambda$55();

    private TvCommands$$Lambda$55() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // Non-Throwable input throws ClassCastException before the target is reached.
        return TvCommands._lambda$youTubeSeek$73((Throwable) obj);
    }
}
