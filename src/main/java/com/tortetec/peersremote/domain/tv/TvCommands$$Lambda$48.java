/*
 * Stateless Func1 that casts its argument to Throwable and passes it to the static
 * _lambda$youTubePlayPause$65, returning that method's result.
 */
package com.tortetec.peersremote.domain.tv;


import rx.functions.Func1;

final class TvCommands$$Lambda$48 implements Func1 {
    /**
     * One shared instance is enough because the wrapper holds no per-use state.
     */
    private static final TvCommands$$Lambda$48 instance = new TvCommands$$Lambda$48();

    private TvCommands$$Lambda$48() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // An argument that is not a Throwable fails with ClassCastException before the target
        // runs; null passes through the cast.
        return TvCommands._lambda$youTubePlayPause$65((Throwable) obj);
    }
}
