/*
 * An Action1 that hands the outState Bundle captured at construction to
 * ActivityComponentContainer.saveComponentState for each ActivityComponent it receives, so every
 * component writes into the same Bundle.
 */
package com.tortetec.peersremote.presentation.common;

import android.os.Bundle;

import rx.functions.Action1;

final class SaveComponentStateAction implements Action1 {
    private final Bundle arg$1;

    private SaveComponentStateAction(Bundle outState) {
        this.arg$1 = outState;
    }

    private static Action1 get$Lambda(Bundle outState) {
        return new SaveComponentStateAction(outState);
    }

    public static Action1 lambdaFactory$(Bundle outState) {
        return new SaveComponentStateAction(outState);
    }

    @Override
    public void call(Object obj) {
        ActivityComponentContainer.saveComponentState(this.arg$1, (ActivityComponent) obj);
    }
}
