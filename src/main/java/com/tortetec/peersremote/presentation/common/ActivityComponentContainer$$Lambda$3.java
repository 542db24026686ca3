package com.tortetec.peersremote.presentation.common;

import rx.functions.Action1;

/**
 * Holds no state, so one shared instance calls onStart on each ActivityComponent passed in.
 */
final class ActivityComponentContainer$$Lambda$3 implements Action1 {
    private static final ActivityComponentContainer$$Lambda$3 instance = new ActivityComponentContainer$$Lambda$3();

    private ActivityComponentContainer$$Lambda$3() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        ((ActivityComponent) obj).onStart();
    }
}
