package com.tortetec.peersremote.presentation.common;

import rx.functions.Action1;

/**
 * Holds no state, so one shared instance calls onStop on each ActivityComponent passed in.
 */
final class ActivityComponentContainer$$Lambda$7 implements Action1 {
    private static final ActivityComponentContainer$$Lambda$7 instance = new ActivityComponentContainer$$Lambda$7();

    private ActivityComponentContainer$$Lambda$7() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        ((ActivityComponent) obj).onStop();
    }
}
