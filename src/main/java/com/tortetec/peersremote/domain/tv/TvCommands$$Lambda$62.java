/*
 * Stateless Func1 that casts its argument to Result and forwards it to the static _lambda$null$41,
 * returning that method's value.
 */
package com.tortetec.peersremote.domain.tv;

import com.tortetec.peersremote.entity.tv.data.message.Result;


import rx.functions.Func1;

final class TvCommands$$Lambda$62 implements Func1 {
    private static final TvCommands$$Lambda$62 instance = new TvCommands$$Lambda$62();

    private TvCommands$$Lambda$62() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // A non-Result argument throws ClassCastException here, before the target is invoked.
        return TvCommands._lambda$null$41((Result) obj);
    }
}
