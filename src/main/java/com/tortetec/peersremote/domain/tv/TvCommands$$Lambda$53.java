/*
 * Stateless Func1 that casts its argument to Throwable, hands it to the static
 * _lambda$youTubeSeek$71 and returns the result unchanged.
 */
package com.tortetec.peersremote.domain.tv;


import rx.functions.Func1;

final class TvCommands$$Lambda$53 implements Func1 {
    /**
     * Created once when the class loads and shared by every lambdaFactory$() call.
     */
    private static final TvCommands$$Lambda$53 instance = new TvCommands$$Lambda$53();

    private TvCommands$$Lambda$53() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return TvCommands._lambda$youTubeSeek$71((Throwable) obj);
    }
}
