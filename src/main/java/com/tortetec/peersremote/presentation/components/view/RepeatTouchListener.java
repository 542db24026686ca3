/*
 * Turns a press into repeated clicks. ACTION_DOWN clicks at once and posts repeatAction after
 * initialMs. repeatAction clicks and reposts itself every repeatMs while touchedView is set, and
 * ACTION_UP or ACTION_CANCEL removes the pending post and clears touchedView. The Handler uses the
 * looper of the thread that builds the listener.
 */
package com.tortetec.peersremote.presentation.components.view;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * Clicks once when the view is pressed and, while it is held, again after initialMs and then every
 * repeatMs, until it is released.
 */
public class RepeatTouchListener implements View.OnTouchListener {

    private final int initialMs;
    private final int repeatMs;
    private final View.OnClickListener clickListener;
    private final Handler handler = new Handler();

    private View touchedView;

    private final Runnable repeatAction = new Runnable() {
        @Override
        public void run() {
            // A null touchedView ends the chain even when a run was already dequeued as the press
            // ended.
            if (touchedView != null) {
                clickListener.onClick(touchedView);
                handler.postDelayed(this, repeatMs);
            }
        }
    };

    public RepeatTouchListener(int initialMs, int repeatMs, View.OnClickListener clickListener) {
        this.initialMs = initialMs;
        this.repeatMs = repeatMs;
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Drops any chain left from an earlier press so two never run at once; e.g.
                // initialMs 400 and repeatMs 100 give clicks at 0, 400, 500, 600 ms and so on.
                handler.removeCallbacks(repeatAction);
                touchedView = view;
                view.setPressed(true);
                clickListener.onClick(view);
                handler.postDelayed(repeatAction, initialMs);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeatAction);
                view.setPressed(false);
                touchedView = null;
                return true;
            default:
                // Moves and other actions are not consumed and do not stop the repeating; only up
                // or cancel does.
                return false;
        }
    }
}
