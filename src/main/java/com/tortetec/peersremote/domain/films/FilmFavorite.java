/*
 * Tracks whether one film is a favorite on a connected TV and toggles it. setFilm stores the film
 * in a replaying subject, loading full info first when the film lacks update data; observeState
 * and toggle both read that stored film, so neither emits a TV state nor acts until a film has
 * been set. Toggling signals a start subject that pushes LOADING to observers, then a finish
 * subject that makes them re-query the TV. The connection state gates both paths: when
 * disconnected the state is NOT_AVAILABLE and toggle completes without doing anything.
 */
package com.tortetec.peersremote.domain.films;

import com.tortetec.peersremote.domain.films.data.FavoriteState;
import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.domain.tv.TvConnection;
import com.tortetec.peersremote.entity.films.data.Film;

import javax.inject.Inject;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class FilmFavorite {

    private final TvCommands tvCommands;
    private final TvConnection tvConnection;
    private final FilmLoader filmLoader;

    /**
     * Replays the latest film to new subscribers; readers take it with first(), so they use
     * whatever film is current when they subscribe.
     */
    private final BehaviorSubject<Film> filmSubject;
    /**
     * Payload-free signals, emitted with null, that link toggleFilm to observers of
     * observeFavoriteState.
     */
    private final PublishSubject<Void> startUpdateSubject;
    private final PublishSubject<Void> finishUpdateSubject;

    @Inject
    public FilmFavorite(TvCommands tvCommands, TvConnection tvConnection, FilmLoader filmLoader) {
        this.tvCommands = tvCommands;
        this.tvConnection = tvConnection;
        this.filmLoader = filmLoader;
        this.filmSubject = BehaviorSubject.create();
        this.startUpdateSubject = PublishSubject.create();
        this.finishUpdateSubject = PublishSubject.create();
    }

    public Completable setFilm(Film film) {
        // favoriteAdd sends lastUpdateString, so a film without it is loaded first; if that load
        // fails the error is swallowed, the subject stays unchanged and the Completable still
        // completes normally.
        if (film.lastUpdateString() != null) {
            return Completable.fromAction(() -> filmSubject.onNext(film));
        } else {
            // film without update info: load full info first
            return filmLoader.filmInfo(film.id())
                    .onErrorResumeNext(Observable.empty())
                    .doOnNext(filmSubject::onNext)
                    .toCompletable();
        }
    }

    public Observable<FavoriteState> observeState() {
        // switchMap drops the running TV queries whenever the connection flips, e.g. connected
        // then disconnected emits NOT_AVAILABLE and stops any pending checkState.
        return tvConnection.connectionState().switchMap(isConnected -> {
            if (isConnected) {
                return observeFavoriteState();
            } else {
                return Observable.just(FavoriteState.NOT_AVAILABLE);
            }
        }).startWith(FavoriteState.NOT_AVAILABLE).distinctUntilChanged();
    }

    public Completable toggle() {
        // Only the current connection state is used, so a toggle requested while disconnected is
        // not retried after reconnecting.
        return tvConnection.connectionState().first().flatMapCompletable(isConnected -> {
            if (isConnected) {
                return toggleFilm();
            } else {
                return Completable.complete();
            }
        }).toCompletable();
    }

    private Observable<FavoriteState> observeFavoriteState() {
        // The film is read once per subscription; a later setFilm only takes effect when this is
        // resubscribed, such as after a reconnect.
        return filmSubject.first().flatMap(film -> {
            return Observable.merge(
                    // initial state
                    checkState(film),
                    // toggling
                    startUpdateSubject.map(it -> FavoriteState.LOADING),
                    // toggled
                    finishUpdateSubject.observeOn(Schedulers.io())
                            .flatMap(it -> checkState(film))
            );
        });
    }

    /**
     * Emits LOADING, then the result; a failed query becomes NOT_AVAILABLE rather than an error,
     * so the merged state stream keeps running.
     */
    private Observable<FavoriteState> checkState(Film film) {
        return favoriteCheck(film)
                .map(isFavorite -> isFavorite ? FavoriteState.IS_FAVORITE : FavoriteState.IS_NOT_FAVORITE)
                .onErrorReturn(e -> FavoriteState.NOT_AVAILABLE)
                .toObservable().startWith(FavoriteState.LOADING);
    }

    private Completable toggleFilm() {
        // Moving to the io scheduler before signalling start runs the LOADING emission and the TV
        // commands off the caller's thread.
        return filmSubject.first()
                // update state
                .observeOn(Schedulers.io()).doOnNext(it -> startUpdateSubject.onNext(null))
                // toggle state
                .flatMapCompletable(film -> {
                    // If the check fails the stream is empty, so neither add nor remove runs, yet
                    // doOnCompleted still fires finish and observers re-query instead of staying
                    // on LOADING.
                    return favoriteCheck(film).toObservable().onErrorResumeNext(Observable.empty()).flatMapCompletable(isFavorite -> {
                        if (isFavorite) {
                            return favoriteRemove(film);
                        } else {
                            return favoriteAdd(film);
                        }
                    }).doOnCompleted(() -> {
                        // end updating
                        finishUpdateSubject.onNext(null);
                    }).toCompletable();
                }).toCompletable();
    }

    private Single<Boolean> favoriteCheck(Film film) {
        // toSingle errors unless peersIsFavorite emits exactly one result; checkState maps that
        // error to NOT_AVAILABLE.
        return tvCommands.peersIsFavorite(film.id()).map(result -> result.getPayload().isFavorite).toSingle();

    }

    private Completable favoriteAdd(Film film) {
        // Add and remove swallow command errors, so the toggle still completes and finish still
        // fires.
        return tvCommands.peersFavoriteAdd(film.id(), film.lastUpdateString())
                .onErrorResumeNext(Observable.empty())
                .toCompletable();
    }

    private Completable favoriteRemove(Film film) {
        return tvCommands.peersFavoriteRemove(film.id())
                .onErrorResumeNext(Observable.empty())
                .toCompletable();
    }
}
