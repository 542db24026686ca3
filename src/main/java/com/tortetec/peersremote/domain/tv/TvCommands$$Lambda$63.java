/*
 * Single shared Func1 that casts its argument to Result and returns what the static
 * _lambda$null$38 yields.
 */
package com.tortetec.peersremote.domain.tv;

import com.tortetec.peersremote.entity.tv.data.message.Result;


import rx.functions.Func1;

final class TvCommands$$Lambda$63 implements Func1 {
    private static final TvCommands$$Lambda$63 instance = new TvCommands$$Lambda$63();

    private TvCommands$$Lambda$63() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // The cast throws ClassCastException for a non-Result value; null reaches the target
        // unchanged.
        return TvCommands._lambda$null$38((Result) obj);
    }
}
