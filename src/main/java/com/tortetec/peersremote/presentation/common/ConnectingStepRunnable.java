/*
 * A Runnable posted on a Handler by AnimationUtil.connectingAnimation; each run advances the
 * connecting logo one frame through stepConnectingAnimation. It holds the same Ref objects as the
 * animation, so the direction and the frame persist across runs. In connectingAnimation, arg$4 is
 * set to hold this Runnable itself, which lets each step repost it, or find null once the loop is
 * stopped.
 */
package com.tortetec.peersremote.presentation.common;

import android.os.Handler;

import com.tortetec.peersremote.entity.common.Ref;
import com.tortetec.peersremote.presentation.components.view.bottom_view.BottomView;

final class ConnectingStepRunnable implements Runnable {
    private final Ref arg$1;
    private final Ref arg$2;
    private final BottomView arg$3;
    private final Ref arg$4;
    private final Handler arg$5;

    private ConnectingStepRunnable(Ref ascending, Ref curImage, BottomView view, Ref action, Handler handler) {
        this.arg$1 = ascending;
        this.arg$2 = curImage;
        this.arg$3 = view;
        this.arg$4 = action;
        this.arg$5 = handler;
    }

    private static Runnable get$Lambda(Ref ascending, Ref curImage, BottomView view, Ref action, Handler handler) {
        return new ConnectingStepRunnable(ascending, curImage, view, action, handler);
    }

    public static Runnable lambdaFactory$(Ref ascending, Ref curImage, BottomView view, Ref action, Handler handler) {
        return new ConnectingStepRunnable(ascending, curImage, view, action, handler);
    }

    @Override
    public void run() {
        AnimationUtil.stepConnectingAnimation(this.arg$1, this.arg$2, this.arg$3, this.arg$4, this.arg$5);
    }
}
