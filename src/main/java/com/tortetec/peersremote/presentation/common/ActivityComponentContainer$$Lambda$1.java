package com.tortetec.peersremote.presentation.common;

import android.os.Bundle;

import rx.functions.Action1;

/**
 * Action1 that hands the captured savedInstanceState to one ActivityComponent's onCreate, so every
 * component gets the same bundle.
 */
final class ActivityComponentContainer$$Lambda$1 implements Action1 {
    private final Bundle arg$1;

    private ActivityComponentContainer$$Lambda$1(Bundle savedInstanceState) {
        this.arg$1 = savedInstanceState;
    }

    private static Action1 get$Lambda(Bundle savedInstanceState) {
        return new ActivityComponentContainer$$Lambda$1(savedInstanceState);
    }

    public static Action1 lambdaFactory$(Bundle savedInstanceState) {
        return new ActivityComponentContainer$$Lambda$1(savedInstanceState);
    }

    @Override
    public void call(Object obj) {
        ActivityComponentContainer._lambda$onCreate$0(this.arg$1, (ActivityComponent) obj);
    }
}
