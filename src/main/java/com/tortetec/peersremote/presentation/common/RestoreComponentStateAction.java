/*
 * An Action1 that holds the saved-state Bundle given at construction and passes it, with each
 * ActivityComponent it receives, to ActivityComponentContainer.restoreComponentState. One instance
 * serves every component in a single restore pass.
 */
package com.tortetec.peersremote.presentation.common;

import android.os.Bundle;

import rx.functions.Action1;

final class RestoreComponentStateAction implements Action1 {
    private final Bundle arg$1;

    private RestoreComponentStateAction(Bundle savedInstanceState) {
        this.arg$1 = savedInstanceState;
    }

    private static Action1 get$Lambda(Bundle savedInstanceState) {
        return new RestoreComponentStateAction(savedInstanceState);
    }

    public static Action1 lambdaFactory$(Bundle savedInstanceState) {
        return new RestoreComponentStateAction(savedInstanceState);
    }

    @Override
    public void call(Object obj) {
        ActivityComponentContainer.restoreComponentState(this.arg$1, (ActivityComponent) obj);
    }
}
