/*
 * An Action1 that passes each ActivityComponent it receives, with the Bundle captured at
 * construction, to ActivityComponentContainer.createComponent, so one saved state reaches every
 * component during onCreate.
 */
package com.tortetec.peersremote.presentation.common;

import android.os.Bundle;

import rx.functions.Action1;

final class CreateComponentAction implements Action1 {
    private final Bundle arg$1;

    private CreateComponentAction(Bundle savedInstanceState) {
        this.arg$1 = savedInstanceState;
    }

    private static Action1 get$Lambda(Bundle savedInstanceState) {
        return new CreateComponentAction(savedInstanceState);
    }

    public static Action1 lambdaFactory$(Bundle savedInstanceState) {
        return new CreateComponentAction(savedInstanceState);
    }

    @Override
    public void call(Object obj) {
        // An argument that is not an ActivityComponent fails at this cast.
        ActivityComponentContainer.createComponent(this.arg$1, (ActivityComponent) obj);
    }
}
