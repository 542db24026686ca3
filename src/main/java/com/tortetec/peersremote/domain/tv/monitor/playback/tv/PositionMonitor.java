package com.tortetec.peersremote.domain.tv.monitor.playback.tv;

import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.domain.tv.data.TvPosition;
import com.tortetec.peersremote.domain.tv.monitor.common.RxMonitor;
import com.tortetec.peersremote.entity.tv.data.message.constant.PlaybackState;
import com.tortetec.peersremote.entity.tv.data.message.result.TvPositionResult;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Polls the TV position every 5 s and, between polls, estimates it from the elapsed wall-clock
 * time and the playback state.
 */
class PositionMonitor extends RxMonitor
{
    private final TvCommands tvCommands;
    private final StateMonitor stateMonitor;

    private final PublishSubject<TvPosition> positionSubject = PublishSubject.create();
    private TvPosition position = null;
    /**
     * Time the cached position was last set. Interpolation adds the elapsed milliseconds as-is, so
     * positions are treated as milliseconds.
     */
    private long positionUpdate = System.currentTimeMillis();

    public PositionMonitor(TvCommands tvCommands, StateMonitor stateMonitor)
    {
        this.tvCommands = tvCommands;
        this.stateMonitor = stateMonitor;
    }


    //region Public methods

    @Override
    public void start()
    {
        super.start();
        // The first request goes out at once, even while stopped. After that, requests go out
        // every 5 s, but only while the state is not stopped.
        startPositionMonitor();
    }

    @Override
    public void stop()
    {
        super.stop();
        synchronized (this)
        {
            position = null;
            positionUpdate = System.currentTimeMillis();
        }
    }

    /** estimate position based on last update time and playback state
     * @return tv position or null if playback not started yet or stopped */
    public synchronized TvPosition interpolatedPosition()
    {
        TvPosition position = null;

        // A playing position of 0 or less counts as not started yet, so the result is null.
        if (this.position != null && this.position.playingPosition > 0)
        {
            if (PlaybackState.isPlaying(stateMonitor.currentState()))
            {
                // update position by time delta from last update if tv playing
                long positionDelta = System.currentTimeMillis() - positionUpdate;
                // Example: if 60000 was cached 1500 ms ago, this returns 61500. The air position
                // advances by the same amount.
                position = new TvPosition(this.position.playingPosition + positionDelta, this.position.airPosition + positionDelta);
            }
            else if (!PlaybackState.isStopped(stateMonitor.currentState()))
            {
                // Paused or any other non-stopped state returns the cached value unchanged.
                // Stopped returns null.
                position = this.position;
            }
        }

        return position;
    }

    public Observable<TvPosition> positionChanges()
    {
        return positionSubject;
    }

    public synchronized void seekPosition(long newPosition)
    {
        // update position model on seek event sent
        // for update slider position and smooth transition
        // the position will be updated automatically on next POSITION request
        long airPosition = 0;
        if (position != null)
        {
            airPosition = position.airPosition;
            // Seeking moves only the playing position, so the air position keeps advancing. With
            // nothing cached, it starts at 0.
            airPosition += System.currentTimeMillis() - positionUpdate;
        }

        position = new TvPosition(newPosition, airPosition);
        // Restarts the clock so interpolation runs from the seek target. Nothing is emitted on
        // positionChanges().
        positionUpdate = System.currentTimeMillis();
    }

    //endregion


    //region Position continuous fetching implementation

    private void startPositionMonitor()
    {
        // periodic position polling
        addSubscription(Observable.interval(5000, TimeUnit.MILLISECONDS)
            .startWith(-1L) // request position immediately on start too
            .filter(timer -> !PlaybackState.isStopped(stateMonitor.currentState()) ||
                timer == -1) // first emit is when monitor only started
            .flatMap(tick ->
                tvCommands.getTvPosition()
                    .subscribeOn(Schedulers.io())
                    .map((TvPositionResult response) -> new TvPosition(
                        response.payload.playingPosition,
                        response.payload.airPosition))
                    .onErrorReturn(error -> null)
                    .filter(newPosition -> newPosition != null))
            .subscribe(newPosition ->
            {
                synchronized (this)
                {
                    // update position model periodically
                    position = newPosition;
                    // Failed requests become null and are dropped upstream, so the cache and the
                    // timestamp keep their old values and polling goes on.
                    positionUpdate = System.currentTimeMillis();
                }

                positionSubject.onNext(newPosition);
            }));
    }

    //endregion
}
