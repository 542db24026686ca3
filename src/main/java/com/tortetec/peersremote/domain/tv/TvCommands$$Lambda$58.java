/*
 * Stateless Func1 that forwards its argument, cast to Result, to the static _lambda$null$51 and
 * returns the result as Object.
 */
package com.tortetec.peersremote.domain.tv;

import com.tortetec.peersremote.entity.tv.data.message.Result;


import rx.functions.Func1;

final class TvCommands$$Lambda$58 implements Func1 {
    private static final TvCommands$$Lambda$58 instance = new TvCommands$$Lambda$58();

    private TvCommands$$Lambda$58() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // A non-Result argument throws ClassCastException before _lambda$null$51 runs.
        return TvCommands._lambda$null$51((Result) obj);
    }
}
