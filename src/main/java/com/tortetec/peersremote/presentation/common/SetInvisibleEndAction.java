/*
 * The end action for the fade-out in AnimationUtil.animateInvisible. When run, it sets the
 * captured view to INVISIBLE through AnimationUtil.setInvisible, once the alpha has reached 0.
 */
package com.tortetec.peersremote.presentation.common;

import android.view.View;

final class SetInvisibleEndAction implements Runnable {
    private final View arg$1;

    private SetInvisibleEndAction(View view) {
        this.arg$1 = view;
    }

    private static Runnable get$Lambda(View view) {
        return new SetInvisibleEndAction(view);
    }

    public static Runnable lambdaFactory$(View view) {
        return new SetInvisibleEndAction(view);
    }

    @Override
    public void run() {
        AnimationUtil.setInvisible(this.arg$1);
    }
}
