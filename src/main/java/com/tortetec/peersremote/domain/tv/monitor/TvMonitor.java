/*
 * Groups the dialog, volume and app monitors so that they start and stop together and stay
 * reachable by callers.
 */
package com.tortetec.peersremote.domain.tv.monitor;

import com.tortetec.peersremote.domain.tv.monitor.dialogs.TvDialogs;
import com.tortetec.peersremote.domain.tv.monitor.playback.merged.AppMonitor;

import javax.inject.Inject;

public class TvMonitor {
    private final TvDialogs tvDialogs;
    private final VolumeMonitor volumeMonitor;
    private final AppMonitor appMonitor;

    @Inject
    public TvMonitor(TvDialogs tvDialogs, VolumeMonitor volumeMonitor, AppMonitor appMonitor) {
        this.tvDialogs = tvDialogs;
        this.volumeMonitor = volumeMonitor;
        this.appMonitor = appMonitor;
    }

    public void start() {
        tvDialogs.start();
        volumeMonitor.start();
        appMonitor.start();
    }

    /**
     * Stops in reverse start order, so the app monitor, started last, is shut down first and the
     * dialogs last.
     */
    public void stop() {
        appMonitor.stop();
        volumeMonitor.stop();
        tvDialogs.stop();
    }

    /**
     * The accessors expose the injected monitors directly, giving callers the same objects that
     * start and stop act on.
     */
    public TvDialogs dialogs() {
        return tvDialogs;
    }

    public VolumeMonitor volume() {
        return volumeMonitor;
    }

    public AppMonitor apps() {
        return appMonitor;
    }
}
