/*
 * Shows and hides a SwipeRefreshLayout's spinner after a 500 ms delay, so a show followed by a
 * hide within that time cancels the pending show and nothing appears. showAction and hideAction
 * hold the pending Handler posts, and each call cancels the pending opposite action. show returns
 * early while showAction is set, and hide returns early while hideAction is pending. In indicator
 * mode, hiding also disables the layout so it cannot be pulled to refresh.
 */
package com.tortetec.peersremote.presentation.screens.base;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

public class SwipeRefreshView {

    private static final long VISIBILITY_DELAY = 500;

    private final SwipeRefreshLayout refreshLayout;
    private final Handler handler;

    private Runnable showAction = null;
    private Runnable hideAction = null;
    private boolean isIndicator = false;

    public SwipeRefreshView(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        // A Handler built this way posts to the looper of the creating thread, so the view must be
        // created on a thread with a looper, normally the main thread.
        this.handler = new Handler();
    }

    public void useAsIndicator(boolean isIndicator) {
        this.isIndicator = isIndicator;
    }

    public boolean isIndicator() {
        return isIndicator;
    }

    public void show() {
        if (showAction != null) {
            return;
        }

        if (hideAction != null) {
            handler.removeCallbacks(hideAction);
            hideAction = null;
        }

        // If the layout is already refreshing, for example from a user pull, no show is scheduled.
        if (!refreshLayout.isRefreshing()) {
            showAction = () -> {
                refreshLayout.setRefreshing(true);
                refreshLayout.setEnabled(true);
            };
            handler.postDelayed(showAction, VISIBILITY_DELAY);
        }
    }

    public void hide() {
        if (hideAction != null) {
            return;
        }

        if (showAction != null) {
            handler.removeCallbacks(showAction);
            showAction = null;
        }

        // A hide is scheduled only when the spinner is showing. Example: show at 0 ms and hide at
        // 200 ms removes the show post, and because isRefreshing is still false, no hide is
        // posted.
        if (refreshLayout.isRefreshing()) {
            hideAction = () -> {
                // Cleared when it runs, so a later hide can schedule again.
                hideAction = null;

                refreshLayout.setRefreshing(false);

                // Disabling the layout prevents the pull gesture while it serves only as a loading
                // indicator.
                if (isIndicator) {
                    refreshLayout.setEnabled(false);
                }
            };
            handler.postDelayed(hideAction, VISIBILITY_DELAY);
        }
    }

    public void setRefreshAction(Runnable action) {
        // Adapts the Runnable to the layout's refresh listener, so the pull gesture runs the
        // action.
        refreshLayout.setOnRefreshListener(action::run);
    }
}
