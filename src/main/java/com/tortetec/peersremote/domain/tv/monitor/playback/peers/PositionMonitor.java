/*
 * Estimates the Peers player's position between polls. It queries the position at start and then
 * every 5 s while not stopped, and stores each value with a timestamp. While playing, it
 * extrapolates from that value using StateMonitor's state, and it pushes each polled value to
 * positionChanges().
 */
package com.tortetec.peersremote.domain.tv.monitor.playback.peers;

import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.domain.tv.monitor.common.RxMonitor;
import com.tortetec.peersremote.entity.tv.data.message.constant.PlaybackState;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.subjects.PublishSubject;

class PositionMonitor extends RxMonitor {
    private final TvCommands tvCommands;
    private final StateMonitor stateMonitor;

    private final PublishSubject<Long> positionSubject = PublishSubject.create();
    /**
     * position and positionUpdate are written and read together under the object lock, so
     * interpolation never pairs a new position with an old timestamp.
     */
    private long position = 0;
    private long positionUpdate = System.currentTimeMillis();

    PositionMonitor(TvCommands tvCommands, StateMonitor stateMonitor) {
        this.tvCommands = tvCommands;
        this.stateMonitor = stateMonitor;
    }

    @Override public void start() {
        super.start();
        startPositionMonitor();
    }

    @Override public void stop() {
        super.stop();
        synchronized (this) {
            position = 0;
            positionUpdate = System.currentTimeMillis();
        }
    }

    public synchronized void seekPosition(long position) {
        this.position = position;
        positionUpdate = System.currentTimeMillis();
    }

    public synchronized long interpolatedPosition() {
        // Playing adds elapsed wall-clock ms: 60000 stored 2500 ms ago gives 62500. Other states
        // that are not stopped return the stored value. Stopped, or a position of 0 or less, gives
        // -1.
        if (PlaybackState.isPlaying(stateMonitor.currentState()) && position > 0) {
            return position + (System.currentTimeMillis() - positionUpdate);
        } else if (!PlaybackState.isStopped(stateMonitor.currentState()) && position > 0) {
            return position;
        } else {
            return -1;
        }
    }

    public Observable<Long> positionChanges() {
        return positionSubject;
    }

    private void startPositionMonitor() {
        // startWith(-1) forces an immediate first poll that passes the stopped filter, and later
        // ticks poll only when not stopped. Failed queries are dropped, and each value updates the
        // cache before it is emitted.
        addSubscription(
                Observable.interval(5000, TimeUnit.MILLISECONDS)
                        .startWith(-1L)
                        .filter(it -> !PlaybackState.isStopped(stateMonitor.currentState()) || it == -1)
                        .flatMap(it -> tvCommands.getPeersPosition()
                                .map(res -> res.getPayload().position)
                                .onErrorReturn(err -> null)
                                .filter(it2 -> it2 != null))
                        .doOnNext(this::seekPosition)
                        .subscribe(positionSubject)
        );
    }
}
