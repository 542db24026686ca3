/*
 * A stateless Action1 that calls onStop on the ActivityComponent it receives; lambdaFactory$
 * always returns the same static instance.
 */
package com.tortetec.peersremote.presentation.common;

import rx.functions.Action1;

final class StopComponentAction implements Action1 {
    private static final StopComponentAction instance = new StopComponentAction();

    private StopComponentAction() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        ((ActivityComponent) obj).onStop();
    }
}
