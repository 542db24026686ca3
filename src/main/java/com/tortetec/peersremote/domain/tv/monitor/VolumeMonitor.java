package com.tortetec.peersremote.domain.tv.monitor;

import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.domain.tv.monitor.common.RxMonitor;
import com.tortetec.peersremote.entity.tv.TvRepository;
import com.tortetec.peersremote.entity.tv.data.message.event.VolumeChangesEvent;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The TV's volume as a share of its maximum (0..1): asked once on start, then followed through
 * the TV's volume events.
 */
public class VolumeMonitor extends RxMonitor {
    private final TvRepository tvRepository;
    private final TvCommands tvCommands;

    private final PublishSubject<Float> volumeSubject = PublishSubject.create();
    private volatile float level = -1f;

    @Inject
    public VolumeMonitor(TvRepository tvRepository, TvCommands tvCommands) {
        this.tvRepository = tvRepository;
        this.tvCommands = tvCommands;
    }

    @Override
    public void start() {
        super.start();
        // A failed query adds nothing, so the events still feed the level.
        addSubscription(Observable.merge(
                tvCommands.getVolume()
                        .map(result -> result.getPayload().level)
                        .onErrorReturn(e -> null)
                        .filter(it -> it != null),
                tvRepository.receiveEvents()
                        .ofType(VolumeChangesEvent.class)
                        .map(event -> event.getPayload().level))
                .doOnNext(newLevel -> level = newLevel)
                .subscribe(volumeSubject::onNext, e -> { }));
    }

    @Override
    public void stop() {
        super.stop();
        level = -1f;
    }

    /**
     * Below 0 while the level is not known.
     */
    public float getLevel() {
        return level;
    }

    public Observable<Float> volumeChanges() {
        return volumeSubject;
    }
}
