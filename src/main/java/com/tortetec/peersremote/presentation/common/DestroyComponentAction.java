/*
 * A stateless Action1 that calls onDestroy on the ActivityComponent it receives; lambdaFactory$
 * returns the one static instance instead of allocating a new one.
 */
package com.tortetec.peersremote.presentation.common;

import rx.functions.Action1;

final class DestroyComponentAction implements Action1 {
    private static final DestroyComponentAction instance = new DestroyComponentAction();

    private DestroyComponentAction() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        ((ActivityComponent) obj).onDestroy();
    }
}
