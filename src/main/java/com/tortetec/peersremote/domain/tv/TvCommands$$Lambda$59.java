/*
 * Shared Func1 that casts each argument to Result and maps it through the static _lambda$null$49.
 */
package com.tortetec.peersremote.domain.tv;

import com.tortetec.peersremote.entity.tv.data.message.Result;


import rx.functions.Func1;

final class TvCommands$$Lambda$59 implements Func1 {
    private static final TvCommands$$Lambda$59 instance = new TvCommands$$Lambda$59();

    private TvCommands$$Lambda$59() {
    }

    /**
     * Always hands out the same instance rather than building a new one.
     */
    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return TvCommands._lambda$null$49((Result) obj);
    }
}
