/*
 * Returned by AnimationUtil.connectingAnimation as the handle that ends the connecting logo loop.
 * Running it calls stopConnectingAnimation with the shared Runnable Ref and the Handler, and
 * running it again has no further effect.
 */
package com.tortetec.peersremote.presentation.common;

import android.os.Handler;

import com.tortetec.peersremote.entity.common.Ref;

final class StopConnectingRunnable implements Runnable {
    private final Ref arg$1;
    private final Handler arg$2;

    private StopConnectingRunnable(Ref action, Handler handler) {
        this.arg$1 = action;
        this.arg$2 = handler;
    }

    private static Runnable get$Lambda(Ref action, Handler handler) {
        return new StopConnectingRunnable(action, handler);
    }

    public static Runnable lambdaFactory$(Ref action, Handler handler) {
        return new StopConnectingRunnable(action, handler);
    }

    @Override
    public void run() {
        AnimationUtil.stopConnectingAnimation(this.arg$1, this.arg$2);
    }
}
