/*
 * Single stateless Func1 that casts its argument to Result and returns what the static
 * _lambda$null$47 produces for it.
 */
package com.tortetec.peersremote.domain.tv;

import com.tortetec.peersremote.entity.tv.data.message.Result;


import rx.functions.Func1;

final class TvCommands$$Lambda$60 implements Func1 {
    private static final TvCommands$$Lambda$60 instance = new TvCommands$$Lambda$60();

    private TvCommands$$Lambda$60() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // A value of any other type fails with ClassCastException at this cast.
        return TvCommands._lambda$null$47((Result) obj);
    }
}
