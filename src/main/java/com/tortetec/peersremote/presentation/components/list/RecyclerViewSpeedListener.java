/*
 * Scroll listener that turns each scroll delta into a speed in dp per second and passes it to the
 * abstract onSpeed. A delayed action reports a speed of 0 when scroll events stop for 300 ms, and
 * an idle scroll state reports 0 at once.
 */
package com.tortetec.peersremote.presentation.components.list;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;

public abstract class RecyclerViewSpeedListener extends RecyclerView.OnScrollListener {
    private Handler handler = new Handler();
    /**
     * Holds how many pixels make up one dp on this display.
     */
    private float pxInDp = 1f;
    private long lastMeasureTime = -1;
    private Runnable stopAction;

    public RecyclerViewSpeedListener(Context context) {
        pxInDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        stopAction = () -> onSpeed(0);
    }

    public abstract void onSpeed(float dpSpeed);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        long prevTime = lastMeasureTime;
        lastMeasureTime = System.currentTimeMillis();
        // The first event only records a time, since it has no earlier event to measure against.
        if (prevTime != -1) {
            // A dt of at least 1 ms avoids dividing by zero when two events share a millisecond.
            long dt = Math.max(1, lastMeasureTime - prevTime);
            // Horizontal movement is used when present, otherwise vertical, for example 30 px in
            // 15 ms gives 2000 px/s, or 1000 dp/s at 2 px per dp.
            float pxSpeed = (dx == 0 ? dy : dx) * 1000f / dt;
            float dpSpeed = pxSpeed / pxInDp;
            onSpeed(dpSpeed);

            // Each event pushes the stop report another 300 ms into the future.
            handler.removeCallbacks(stopAction);
            handler.postDelayed(stopAction, 300);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            handler.removeCallbacks(stopAction);
            onSpeed(0f);
        }
    }
}
