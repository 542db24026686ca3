/*
 * A stateless Action1 that calls onPause on the ActivityComponent it receives; lambdaFactory$
 * always returns the same static instance.
 */
package com.tortetec.peersremote.presentation.common;

import rx.functions.Action1;

final class PauseComponentAction implements Action1 {
    private static final PauseComponentAction instance = new PauseComponentAction();

    private PauseComponentAction() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        ((ActivityComponent) obj).onPause();
    }
}
