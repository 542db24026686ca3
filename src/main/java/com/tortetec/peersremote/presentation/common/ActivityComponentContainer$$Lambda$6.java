package com.tortetec.peersremote.presentation.common;

import rx.functions.Action1;

/**
 * Holds no state, so one shared instance calls onPause on each ActivityComponent passed in.
 */
final class ActivityComponentContainer$$Lambda$6 implements Action1 {
    private static final ActivityComponentContainer$$Lambda$6 instance = new ActivityComponentContainer$$Lambda$6();

    private ActivityComponentContainer$$Lambda$6() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        ((ActivityComponent) obj).onPause();
    }
}
