/*
 * Manages the TV connection for the playback panel. connect cancels any pending delayed disconnect
 * and, if no connection is open, opens one on the io scheduler. On success it starts the monitor;
 * on failure it routes to discovery. disconnectWithDelay posts a runnable that closes the
 * connection and stops the monitor after DISCONNECT_DELAY, and connect or cancelDisconnect can
 * revoke it before it runs.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_presenter.playback_control;

import android.os.Handler;

import com.tortetec.peersremote.app.AppLog;
import com.tortetec.peersremote.domain.tv.TvConnection;
import com.tortetec.peersremote.domain.tv.monitor.TvMonitor;
import com.tortetec.peersremote.entity.tv.data.Tv;
import com.tortetec.peersremote.presentation.bottom_panel.StateRouter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ConnectionModule {

    private final TvConnection tvConnection;
    private final TvMonitor tvMonitor;
    private final Handler handler;
    private final StateRouter router;
    /**
     * 30000 ms is the 30 seconds quoted in the log message.
     */
    private static final long DISCONNECT_DELAY = 30000L;
    /**
     * Keeps the posted runnable so cancelDisconnect can remove it by identity; it is null when
     * nothing is pending.
     */
    private Runnable disconnectAction = null;

    public ConnectionModule(TvConnection tvConnection, TvMonitor tvMonitor, StateRouter router) {
        this.tvConnection = tvConnection;
        this.tvMonitor = tvMonitor;
        // The no-argument Handler binds to the looper of the constructing thread, so delayed
        // disconnects run on that thread.
        this.handler = new Handler();
        this.router = router;
    }

    public void disconnectWithDelay() {
        AppLog.i("ConnectionModule: disconnect in 30 seconds");
        disconnectAction = () -> {
            // Cleared first so a later cancelDisconnect finds nothing to remove once the runnable
            // has run.
            disconnectAction = null;
            if (tvConnection.isConnected()) {
                tvConnection.disconnect();
            }
            // The monitor is stopped even when the connection had already closed.
            tvMonitor.stop();
            AppLog.i("ConnectionModule: disconnected");
        };
        handler.postDelayed(disconnectAction, DISCONNECT_DELAY);
    }

    public void cancelDisconnect() {
        AppLog.i("ConnectionModule: cancel disconnecting");
        if (disconnectAction != null) {
            handler.removeCallbacks(disconnectAction);
            disconnectAction = null;
        }
    }

    public void connect() {
        AppLog.i("ConnectionModule: onConnect");
        // Revoking the pending disconnect keeps a scheduled teardown from closing the connection
        // this call reuses or opens.
        cancelDisconnect();
        if (!tvConnection.isConnected()) {
            // Connects off the main thread and delivers both callbacks on the main thread, so
            // monitor start and routing happen there.
            tvConnection.connect().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Tv tv) -> {
                AppLog.i("ConnectionModule: connected");
                tvMonitor.start();
            }, err -> {
                AppLog.e("ConnectionModule: connection error");
                err.printStackTrace();
                router.toDiscovery();
            });
        }
    }
}
