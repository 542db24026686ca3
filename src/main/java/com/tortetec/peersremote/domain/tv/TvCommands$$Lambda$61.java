/*
 * Shared Func1 passing its argument, cast to Result, to the static _lambda$null$45 and returning
 * the outcome.
 */
package com.tortetec.peersremote.domain.tv;

import com.tortetec.peersremote.entity.tv.data.message.Result;


import rx.functions.Func1;

final class TvCommands$$Lambda$61 implements Func1 {
    /**
     * Built once when the class loads; lambdaFactory$ returns this same object every time.
     */
    private static final TvCommands$$Lambda$61 instance = new TvCommands$$Lambda$61();

    private TvCommands$$Lambda$61() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return TvCommands._lambda$null$45((Result) obj);
    }
}
