/*
 * The end action of the fade-out started by AnimationUtil.updateContent. It runs the captured
 * content action while the view is transparent, then fades the captured view back in through
 * runActionAndFadeIn.
 */
package com.tortetec.peersremote.presentation.common;

import android.view.View;

final class UpdateContentEndAction implements Runnable {
    private final Runnable arg$1;
    private final View arg$2;

    private UpdateContentEndAction(Runnable action, View view) {
        this.arg$1 = action;
        this.arg$2 = view;
    }

    private static Runnable get$Lambda(Runnable action, View view) {
        return new UpdateContentEndAction(action, view);
    }

    public static Runnable lambdaFactory$(Runnable action, View view) {
        return new UpdateContentEndAction(action, view);
    }

    @Override
    public void run() {
        AnimationUtil.runActionAndFadeIn(this.arg$1, this.arg$2);
    }
}
