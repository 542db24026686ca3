/*
 * Single shared Func1 that casts its argument to Result and passes it to the static
 * _lambda$null$61, returning that method's result.
 */
package com.tortetec.peersremote.domain.tv;

import com.tortetec.peersremote.entity.tv.data.message.Result;


import rx.functions.Func1;

final class TvCommands$$Lambda$57 implements Func1 {
    /**
     * Safe to share because the class has no fields beyond this instance reference.
     */
    private static final TvCommands$$Lambda$57 instance = new TvCommands$$Lambda$57();

    private TvCommands$$Lambda$57() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return TvCommands._lambda$null$61((Result) obj);
    }
}
