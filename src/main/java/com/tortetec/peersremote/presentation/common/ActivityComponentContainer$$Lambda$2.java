package com.tortetec.peersremote.presentation.common;

import android.os.Bundle;

import rx.functions.Action1;

/**
 * Action1 that hands the captured savedInstanceState to one ActivityComponent's
 * onRestoreInstanceState, so every component reads the same bundle.
 */
final class ActivityComponentContainer$$Lambda$2 implements Action1 {
    private final Bundle arg$1;

    private ActivityComponentContainer$$Lambda$2(Bundle savedInstanceState) {
        this.arg$1 = savedInstanceState;
    }

    private static Action1 get$Lambda(Bundle savedInstanceState) {
        return new ActivityComponentContainer$$Lambda$2(savedInstanceState);
    }

    public static Action1 lambdaFactory$(Bundle savedInstanceState) {
        return new ActivityComponentContainer$$Lambda$2(savedInstanceState);
    }

    @Override
    public void call(Object obj) {
        ActivityComponentContainer._lambda$onRestoreInstanceState$1(this.arg$1, (ActivityComponent) obj);
    }
}
