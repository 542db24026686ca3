/*
 * Wraps one StateMonitor, built here from the commands and repository, and forwards start, stop
 * and the state reads to it; the model keeps no state of its own.
 */
package com.tortetec.peersremote.domain.tv.monitor.playback.youtube;

import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.domain.tv.data.YouTubeContent;
import com.tortetec.peersremote.domain.tv.monitor.common.Monitor;
import com.tortetec.peersremote.entity.tv.TvRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * YouTube playback on the TV. The TV reports its state only; what plays is not told, so there is
 * no content.
 */
public class YouTubeModel implements Monitor {
    private final StateMonitor stateMonitor;

    @Inject
    public YouTubeModel(TvRepository tvRepository, TvCommands tvCommands) {
        this.stateMonitor = new StateMonitor(tvCommands, tvRepository);
    }

    @Override
    public void start() {
        stateMonitor.start();
    }

    @Override
    public void stop() {
        stateMonitor.stop();
    }

    public String currentState() {
        return stateMonitor.currentState();
    }

    public Observable<String> stateChanges() {
        return stateMonitor.stateChanges();
    }

    /**
     * Null on every call.
     */
    public YouTubeContent currentContent() {
        return null;
    }

    /**
     * Observable.never emits nothing and never completes, so subscribers wait without ever getting
     * a value or an end.
     */
    public Observable<YouTubeContent> contentChanges() {
        return Observable.never();
    }
}
