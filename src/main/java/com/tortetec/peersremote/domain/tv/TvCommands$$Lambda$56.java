/*
 * Shared stateless Func1 that casts its argument to Result and returns whatever the static
 * _lambda$null$68 yields for it.
 */
package com.tortetec.peersremote.domain.tv;

import com.tortetec.peersremote.entity.tv.data.message.Result;


import rx.functions.Func1;

final class TvCommands$$Lambda$56 implements Func1 {
    private static final TvCommands$$Lambda$56 instance = new TvCommands$$Lambda$56();

    private TvCommands$$Lambda$56() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // Input that is not a Result throws ClassCastException; null passes the cast.
        return TvCommands._lambda$null$68((Result) obj);
    }
}
