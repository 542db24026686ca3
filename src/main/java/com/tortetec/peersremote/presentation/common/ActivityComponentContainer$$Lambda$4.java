package com.tortetec.peersremote.presentation.common;

import rx.functions.Action1;

/**
 * Holds no state, so one shared instance calls onResume on each ActivityComponent passed in.
 */
final class ActivityComponentContainer$$Lambda$4 implements Action1 {
    private static final ActivityComponentContainer$$Lambda$4 instance = new ActivityComponentContainer$$Lambda$4();

    private ActivityComponentContainer$$Lambda$4() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        ((ActivityComponent) obj).onResume();
    }
}
