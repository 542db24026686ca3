/*
 * Single shared Func1 that casts its argument to Result and forwards it to the static
 * _lambda$mute$5, returning that method's value.
 */
package com.tortetec.peersremote.domain.tv;

import com.tortetec.peersremote.entity.tv.data.message.Result;


import rx.functions.Func1;

final class TvCommands$$Lambda$5 implements Func1 {
    private static final TvCommands$$Lambda$5 instance = new TvCommands$$Lambda$5();

    private TvCommands$$Lambda$5() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // A value that is not a Result throws ClassCastException here; null is cast without error.
        return TvCommands._lambda$mute$5((Result) obj);
    }
}
