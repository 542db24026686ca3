/*
 * A stateless Action1 that calls onResume on the ActivityComponent it receives; lambdaFactory$
 * always returns the same static instance.
 */
package com.tortetec.peersremote.presentation.common;

import rx.functions.Action1;

final class ResumeComponentAction implements Action1 {
    private static final ResumeComponentAction instance = new ResumeComponentAction();

    private ResumeComponentAction() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        ((ActivityComponent) obj).onResume();
    }
}
