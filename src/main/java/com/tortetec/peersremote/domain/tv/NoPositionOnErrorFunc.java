/*
 * Stateless Func1 that hands an incoming Throwable to the static
 * PlaybackCommands.noPositionOnError and returns its result; one shared instance serves every
 * caller.
 */
package com.tortetec.peersremote.domain.tv;


import rx.functions.Func1;

final class NoPositionOnErrorFunc implements Func1 {
    private static final NoPositionOnErrorFunc instance = new NoPositionOnErrorFunc();

    private NoPositionOnErrorFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return PlaybackCommands.noPositionOnError((Throwable) obj);
    }
}
