/*
 * Combines a state, a content and a position monitor behind one facade, with getters and change
 * streams that simply delegate to them. The position monitor is built on the same StateMonitor
 * instance, so its polling filter and interpolation read the shared playback state. Monitors start
 * in the order state, content, position and stop in the reverse order.
 */
package com.tortetec.peersremote.domain.tv.monitor.playback.tv;

import com.tortetec.peersremote.domain.peers_tv.ChannelLoader;
import com.tortetec.peersremote.domain.peers_tv.TelecastLoader;
import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.domain.tv.data.TvContent;
import com.tortetec.peersremote.domain.tv.data.TvPosition;
import com.tortetec.peersremote.domain.tv.monitor.common.Monitor;
import com.tortetec.peersremote.entity.media_guide.data.Channel;
import com.tortetec.peersremote.entity.media_guide.data.Telecast;
import com.tortetec.peersremote.entity.tv.TvRepository;

import javax.inject.Inject;

import rx.Observable;

public class TvModel implements Monitor
{
    private final StateMonitor stateMonitor;
    private final ContentMonitor contentMonitor;
    private final PositionMonitor positionMonitor;


    @Inject
    public TvModel(TvRepository tvRepository,
                   TvCommands tvCommands,
                   ChannelLoader channelLoader,
                   TelecastLoader telecastLoader)
    {
        this.stateMonitor = new StateMonitor(tvRepository, tvCommands);
        this.contentMonitor = new ContentMonitor(tvRepository, tvCommands, channelLoader, telecastLoader);
        // Passing the shared stateMonitor lets position polling skip ticks while the state is
        // "stopped".
        this.positionMonitor = new PositionMonitor(tvCommands, stateMonitor);
    }


    //region Public methods

    @Override
    public void start()
    {
        // start state always first because position monitor depends on it
        stateMonitor.start();

        contentMonitor.start();

        // do start position always last
        positionMonitor.start();
    }

    @Override
    public void stop()
    {
        // Position stops first, so its polling ends before stateMonitor.stop() resets the state to
        // "stopped".
        positionMonitor.stop();
        contentMonitor.stop();
        stateMonitor.stop();
    }

    //endregion


    //region Tv model [state, content, position] getters

    public String currentState()
    {
        return stateMonitor.currentState();
    }

    public TvContent currentContent()
    {
        return contentMonitor.currentContent();
    }

    public Channel currentChannel()
    {
        return contentMonitor.currentChannel();
    }

    public Telecast currentTelecast()
    {
        return contentMonitor.currentTelecast();
    }

    public void seekPosition(long position)
    {
        // Only the local position model is updated, so the slider can move at once; the next poll
        // overwrites it.
        positionMonitor.seekPosition(position);
    }

    // get position based on timer (approximate to actual position)
    public TvPosition interpolatedPosition()
    {
        // Returns null until a position above zero is known, or when the state is stopped. While
        // playing, the time since the last update is added to both positions: a position of 60000
        // ms last updated 2000 ms ago gives 62000.
        return positionMonitor.interpolatedPosition();
    }

    //endregion


    //region Observe tv model changes

    public Observable<String> stateChanges()
    {
        return stateMonitor.stateChanges();
    }

    public Observable<TvContent> contentChanges()
    {
        return contentMonitor.contentChanges();
    }

    public Observable<TvPosition> positionChanges()
    {
        // Emits only polled positions, at most every 5 seconds; seeks and interpolated values are
        // not emitted.
        return positionMonitor.positionChanges();
    }

    //endregion
}
