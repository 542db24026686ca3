package com.tortetec.peersremote.presentation.common;

import android.view.View;

/**
 * End action of the fade-out in animateInvisible; it sets the captured view to INVISIBLE.
 */
final class AnimationUtil$$Lambda$2 implements Runnable {
    private final View arg$1;

    private AnimationUtil$$Lambda$2(View view) {
        this.arg$1 = view;
    }

    private static Runnable get$Lambda(View view) {
        return new AnimationUtil$$Lambda$2(view);
    }

    public static Runnable lambdaFactory$(View view) {
        return new AnimationUtil$$Lambda$2(view);
    }

    @Override
    public void run() {
        AnimationUtil._lambda$animateInvisible$1(this.arg$1);
    }
}
