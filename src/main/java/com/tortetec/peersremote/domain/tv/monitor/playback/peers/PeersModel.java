/*
 * Facade over three Peers playback monitors built from the same injected dependencies.
 * ContentMonitor tracks the current film, StateMonitor the playback state, and PositionMonitor the
 * position, reading state from StateMonitor. Every query and stream here delegates to one of them,
 * and start() and stop() drive all three together.
 */
package com.tortetec.peersremote.domain.tv.monitor.playback.peers;

import com.tortetec.peersremote.domain.films.FilmLoader;
import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.domain.tv.data.PeersContent;
import com.tortetec.peersremote.domain.tv.monitor.common.Monitor;
import com.tortetec.peersremote.entity.films.data.Film;
import com.tortetec.peersremote.entity.tv.TvRepository;

import javax.inject.Inject;

import rx.Observable;

public class PeersModel implements Monitor {
    private final ContentMonitor contentMonitor;
    private final StateMonitor stateMonitor;
    private final PositionMonitor positionMonitor;

    @Inject public PeersModel(TvRepository tvRepository, TvCommands tvCommands, FilmLoader filmLoader) {
        contentMonitor = new ContentMonitor(tvRepository, tvCommands, filmLoader);
        stateMonitor = new StateMonitor(tvRepository, tvCommands);
        // PositionMonitor shares this StateMonitor instance, so both read the same state.
        positionMonitor = new PositionMonitor(tvCommands, stateMonitor);
    }

    @Override public void start() {
        // State is started before position, whose poll filter and interpolatedPosition() read
        // stateMonitor.currentState().
        stateMonitor.start();
        contentMonitor.start();
        positionMonitor.start();
    }

    @Override public void stop() {
        stateMonitor.stop();
        contentMonitor.stop();
        positionMonitor.stop();
    }

    public String currentState() {
        return stateMonitor.currentState();
    }

    public PeersContent currentContent() {
        return contentMonitor.currentContent();
    }

    public Film currentFilm() {
        return contentMonitor.currentFilm();
    }

    /**
     * Replaces the cached position and resets the interpolation base to now.
     */
    public void seekPosition(long position) {
        positionMonitor.seekPosition(position);
    }

    /**
     * Returns -1 when playback is stopped or no positive position is known.
     */
    public long interpolatedPosition() {
        return positionMonitor.interpolatedPosition();
    }

    public Observable<String> stateChanges() {
        return stateMonitor.stateChanges();
    }

    public Observable<PeersContent> contentChanges() {
        return contentMonitor.contentChanges();
    }

    public Observable<Long> positionChanges() {
        return positionMonitor.positionChanges();
    }
}
