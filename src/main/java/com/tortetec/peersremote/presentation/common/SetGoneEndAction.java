/*
 * The end action for the fade-out in AnimationUtil.animateGone. When run, it sets the captured
 * view to GONE through AnimationUtil.setGone, after the alpha has reached 0.
 */
package com.tortetec.peersremote.presentation.common;

import android.view.View;

final class SetGoneEndAction implements Runnable {
    private final View arg$1;

    private SetGoneEndAction(View view) {
        this.arg$1 = view;
    }

    private static Runnable get$Lambda(View view) {
        return new SetGoneEndAction(view);
    }

    public static Runnable lambdaFactory$(View view) {
        return new SetGoneEndAction(view);
    }

    @Override
    public void run() {
        AnimationUtil.setGone(this.arg$1);
    }
}
