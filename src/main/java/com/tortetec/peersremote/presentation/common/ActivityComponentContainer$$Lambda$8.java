package com.tortetec.peersremote.presentation.common;

import rx.functions.Action1;

/**
 * Holds no state, so one shared instance calls onDestroy on each ActivityComponent passed in.
 */
final class ActivityComponentContainer$$Lambda$8 implements Action1 {
    private static final ActivityComponentContainer$$Lambda$8 instance = new ActivityComponentContainer$$Lambda$8();

    private ActivityComponentContainer$$Lambda$8() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        ((ActivityComponent) obj).onDestroy();
    }
}
