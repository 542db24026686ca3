/*
 * Builds an AppMonitor for the dependency-injection library by pulling the three playback models
 * from the given scope and passing them to the constructor, so each call makes a new monitor.
 */
package com.tortetec.peersremote.domain.tv.monitor.playback.merged;

import com.tortetec.peersremote.domain.tv.monitor.playback.peers.PeersModel;
import com.tortetec.peersremote.domain.tv.monitor.playback.tv.TvModel;
import com.tortetec.peersremote.domain.tv.monitor.playback.youtube.YouTubeModel;

import toothpick.Factory;
import toothpick.Scope;

// Factory for 'AppMonitor'.
public final class AppMonitor$$Factory implements Factory<AppMonitor> {
    @Override
    public AppMonitor createInstance(Scope scope) {
        // The target scope is the scope passed in, so all three models must be resolvable from it.
        Scope appScope = getTargetScope(scope);
        PeersModel peersModel = appScope.getInstance(PeersModel.class);
        TvModel tvModel = appScope.getInstance(TvModel.class);
        YouTubeModel youTubeModel = appScope.getInstance(YouTubeModel.class);
        AppMonitor instance = new AppMonitor(peersModel, tvModel, youTubeModel);
        return instance;
    }

    @Override
    public Scope getTargetScope(Scope scope) { return scope; }

    /**
     * Both annotation checks return false, so the factory reports no scope binding and no
     * singleton for AppMonitor.
     */
    @Override
    public boolean hasScopeAnnotation() { return false; }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() { return false; }
}
