/*
 * Stateless Func1 that passes a Throwable argument through the static _lambda$youTubeStop$67;
 * lambdaFactory$ always returns the same instance.
 */
package com.tortetec.peersremote.domain.tv;


import rx.functions.Func1;

final class TvCommands$$Lambda$50 implements Func1 {
    private static final TvCommands$$Lambda$50 instance = new TvCommands$$Lambda$50();

    private TvCommands$$Lambda$50() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // The cast fails with ClassCastException on a non-Throwable argument.
        return TvCommands._lambda$youTubeStop$67((Throwable) obj);
    }
}
