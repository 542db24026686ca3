/*
 * Tracks the TV playback state as a string by merging the result of a direct state request with
 * state events pushed by the TV, storing each arriving value and republishing it to stateChanges
 * subscribers. The state starts as "stopped" and stop() puts it back there, so readers such as the
 * position monitor treat an unstarted or stopped monitor the same way.
 */
package com.tortetec.peersremote.domain.tv.monitor.playback.tv;

import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.domain.tv.monitor.common.RxMonitor;
import com.tortetec.peersremote.entity.tv.TvRepository;
import com.tortetec.peersremote.entity.tv.data.message.event.TvStateEvent;
import com.tortetec.peersremote.entity.tv.data.message.result.TvStateResult;

import rx.Observable;
import rx.subjects.PublishSubject;

class StateMonitor extends RxMonitor
{
    private final TvRepository tvRepository;
    private final TvCommands tvCommands;

    private final PublishSubject<String> stateSubject = PublishSubject.create();
    private String playbackState = "stopped";

    public StateMonitor(TvRepository tvRepository, TvCommands tvCommands)
    {
        this.tvRepository = tvRepository;
        this.tvCommands = tvCommands;
    }


    //region Public methods

    @Override
    public void start()
    {
        super.start();

        startStateMonitor();
    }

    @Override
    public void stop()
    {
        super.stop();
        // Resetting here does not emit on stateSubject, so stateChanges subscribers are not told
        // about this reset.
        playbackState = "stopped";
    }

    public String currentState()
    {
        return playbackState;
    }

    public Observable<String> stateChanges()
    {
        return stateSubject;
    }

    //endregion


    //region State continuous track implementation

    private void startStateMonitor()
    {
        // Requested and pushed states interleave in arrival order, and the latest value wins.
        addSubscription(Observable.merge(getExplicitTvState(), getTvStateEvents())
            .subscribe(newState ->
            {
                playbackState = newState;
                stateSubject.onNext(newState);
            }));
    }

    // get TV state by direct TV_STATE request
    private Observable<String> getExplicitTvState()
    {
        // A failed request is turned into null and filtered out, so it emits nothing instead of
        // erroring the merged stream, which would also cut off the event stream.
        return tvCommands.getTvState()
            .map((TvStateResult res) -> res.getPayload().state)
            .onErrorReturn(error -> null)
            .filter(newState -> newState != null);
    }

    // state updates pushed by TV_STATE events
    private Observable<String> getTvStateEvents()
    {
        // Only TvStateEvent instances pass; other event types are ignored.
        return tvRepository.receiveEvents()
            .ofType(TvStateEvent.class)
            .map(e -> e.getPayload().state);
    }

    //endregion
}
