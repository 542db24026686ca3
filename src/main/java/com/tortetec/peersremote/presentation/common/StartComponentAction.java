/*
 * A stateless Action1 that calls onStart on the ActivityComponent it receives; lambdaFactory$
 * always returns the same static instance.
 */
package com.tortetec.peersremote.presentation.common;

import rx.functions.Action1;

final class StartComponentAction implements Action1 {
    private static final StartComponentAction instance = new StartComponentAction();

    private StartComponentAction() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        ((ActivityComponent) obj).onStart();
    }
}
