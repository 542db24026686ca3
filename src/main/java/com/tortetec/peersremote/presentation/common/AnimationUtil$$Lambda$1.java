package com.tortetec.peersremote.presentation.common;

import android.view.View;

/**
 * End action of the fade-out in animateGone; it sets the captured view to GONE.
 */
final class AnimationUtil$$Lambda$1 implements Runnable {
    private final View arg$1;

    private AnimationUtil$$Lambda$1(View view) {
        this.arg$1 = view;
    }

    private static Runnable get$Lambda(View view) {
        return new AnimationUtil$$Lambda$1(view);
    }

    public static Runnable lambdaFactory$(View view) {
        return new AnimationUtil$$Lambda$1(view);
    }

    @Override
    public void run() {
        AnimationUtil._lambda$animateGone$0(this.arg$1);
    }
}
