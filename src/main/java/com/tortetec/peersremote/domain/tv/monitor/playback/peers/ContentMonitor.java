/*
 * Keeps track of what the Peers player is showing, as loaded film info plus file URI. It caches
 * the latest value and republishes each change through contentChanges(). Nothing is produced until
 * start() builds the pipeline, and stop() clears the cache.
 */
package com.tortetec.peersremote.domain.tv.monitor.playback.peers;

import android.util.Pair;

import com.tortetec.peersremote.domain.films.FilmLoader;
import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.domain.tv.data.PeersContent;
import com.tortetec.peersremote.domain.tv.monitor.common.RxMonitor;
import com.tortetec.peersremote.entity.films.data.Film;
import com.tortetec.peersremote.entity.tv.TvRepository;
import com.tortetec.peersremote.entity.tv.data.message.event.PeersNowChangedEvent;

import rx.Observable;
import rx.subjects.PublishSubject;

class ContentMonitor extends RxMonitor {
    private final TvRepository tvRepository;
    private final TvCommands tvCommands;
    private final FilmLoader filmLoader;

    /**
     * A PublishSubject passes on only the changes that come after a caller subscribes, so a caller
     * that wants the current value reads currentContent() as well.
     */
    private final PublishSubject<PeersContent> contentSubject = PublishSubject.create();
    /**
     * Null means nothing is known or nothing is playing. The pipeline sets it, and stop() clears
     * it without emitting.
     */
    private PeersContent content = null;

    ContentMonitor(TvRepository tvRepository, TvCommands tvCommands, FilmLoader filmLoader) {
        this.tvRepository = tvRepository;
        this.tvCommands = tvCommands;
        this.filmLoader = filmLoader;
    }

    @Override public void start() {
        super.start();
        startContentMonitor();
    }

    @Override public void stop() {
        super.stop();
        content = null;
    }

    public PeersContent currentContent() {
        return content;
    }

    public Film currentFilm() {
        return content == null ? null : content.film;
    }

    public Observable<PeersContent> contentChanges() {
        return contentSubject;
    }

    /**
     * Merges two sources of (film id, file URI) pairs. One is the now-playing query, whose failure
     * becomes null and is filtered out so it cannot end the merge with an error. The other is
     * every PeersNowChangedEvent from the repository.
     */
    private void startContentMonitor() {
        // switchMap drops a pending film load once a newer pair arrives. An id of 0 or less yields
        // null. Id 42 with URI u emits PeersContent(film 42, u), or null if loading fails. The
        // cache is written before the subject emits, and errors are swallowed.
        addSubscription(
                Observable.merge(
                        tvCommands.getPeersNowPlaying()
                                .map(r -> new Pair<>(
                                        r.getPayload().filmId,
                                        r.getPayload().fileUri
                                ))
                                .onErrorReturn(err -> null) // empty data
                                .filter(it -> it != null),
                        tvRepository.receiveEvents()
                                .filter(it -> it instanceof PeersNowChangedEvent)
                                .map(it -> (PeersNowChangedEvent) it)
                                .map(it -> new Pair<>(
                                        it.getPayload().filmId,
                                        it.getPayload().fileUri
                                ))
                )
                        .switchMap(filmAndEpisode -> filmAndEpisode.first <= 0 ? Observable.just(null) : filmLoader.filmInfo(filmAndEpisode.first)
                                .map(it -> new PeersContent(it, filmAndEpisode.second))
                                .onErrorReturn(err -> null))
                        .doOnNext(newContent -> content = newContent)
                        .subscribe(contentSubject::onNext, e -> { })
        );
    }
}
