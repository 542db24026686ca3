/*
 * Loads a user's favorite or watch-history films from the TV one page at a time and publishes the
 * growing list, together with a load state, through a BehaviorSubject that replays the latest
 * value. A load started before setType waits, because loadIds takes the first type emitted. Each
 * request waits until the state is not LOADING and checks the connection. It then asks the TV for
 * up to 24 more ids than are already held, fetches only the unseen films from the repository, and
 * re-sorts everything into the TV's id order. An empty set of new ids marks the list COMPLETED,
 * and failures become NOT_SUPPORTED or NO_CONNECTION instead of errors.
 */
package com.tortetec.peersremote.domain.films;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.domain.films.data.ImmutableUserFilms;
import com.tortetec.peersremote.domain.films.data.UserFilms;
import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.domain.tv.TvConnection;
import com.tortetec.peersremote.entity.films.FilmRepository;
import com.tortetec.peersremote.entity.films.data.Film;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.subjects.BehaviorSubject;

import static com.tortetec.peersremote.domain.films.data.UserFilmsState.COMPLETED;
import static com.tortetec.peersremote.domain.films.data.UserFilmsState.IDLE;
import static com.tortetec.peersremote.domain.films.data.UserFilmsState.LOADING;
import static com.tortetec.peersremote.domain.films.data.UserFilmsState.NOT_SUPPORTED;
import static com.tortetec.peersremote.domain.films.data.UserFilmsState.NO_CONNECTION;

public class UserFilmsLoader {

    public enum Type {
        FAVORITE, HISTORY
    }

    private final TvCommands tvCommands;

    private final FilmRepository filmRepo;

    private final TvConnection tvConnection;

    /**
     * Starts IDLE with no films; every state change is pushed here, so observeFilms subscribers
     * see each step.
     */
    private final BehaviorSubject<UserFilms> dataSubject = BehaviorSubject.create(initialState());

    /**
     * Created without a value, so first() on it waits until setType is called; a later setType
     * affects only the loads that follow.
     */
    private final BehaviorSubject<Type> typeSubject = BehaviorSubject.create();

    @Inject
    public UserFilmsLoader(TvCommands tvCommands, FilmRepository filmRepo,
                           TvConnection tvConnection) {
        this.tvCommands = tvCommands;
        this.filmRepo = filmRepo;
        this.tvConnection = tvConnection;
    }

    public void setType(Type type) {
        typeSubject.onNext(type);
    }

    public Observable<UserFilms> observeFilms() {
        return dataSubject;
    }

    public Completable requestMore() {
        return loadMoreFilms();
    }

    public Completable clear() {
        // Waits for any running load to publish its result before resetting, so that result cannot
        // land on top of the cleared state.
        return dataSubject.filter(data -> data.state() != LOADING).first()
                .doOnNext(it -> dataSubject.onNext(initialState()))
                .toCompletable();
    }

    public Completable reload() {
        // Clearing first makes the next request start from an empty list, so its limit is 24.
        return clear().andThen(requestMore());
    }

    private UserFilms initialState() {
        return ImmutableUserFilms.builder()
                .state(IDLE)
                .films(Collections.emptyList())
                .build();
    }

    private Completable loadMoreFilms() {
        // After NOT_SUPPORTED, this Completable stays pending until clear puts the state back to
        // IDLE.
        return dataSubject
                .filter(data -> data.state() != LOADING)
                .filter(data -> data.state() != NOT_SUPPORTED)
                .first()
                .flatMapCompletable(data -> {
                    // COMPLETED means the last request found no new ids, so nothing is fetched;
                    // IDLE and NO_CONNECTION both allow another attempt.
                    boolean completed = data.state() == COMPLETED;
                    if (completed) {
                        return Completable.complete();
                    } else {
                        return checkConnection()
                                .flatMapCompletable(isConnected -> isConnected
                                        ? loadMoreFilms(data)
                                        : notifyNoConnection(data));
                    }
                })
                .toCompletable();
    }

    // Requests ids up to the grown limit and fetches only the films not loaded yet
    private Completable loadMoreFilms(UserFilms data) {
        // The LOADING copy is published before the request, so observers can show progress and
        // other calls wait on it.
        UserFilms loadingData = ImmutableUserFilms.copyOf(data)
                .withState(LOADING);

        int currentSize = data.films().size();
        // The limit grows by 24 per page: with 48 films held, the TV is asked for up to 72 ids.
        int limit = currentSize + 24;

        return Completable
                .fromAction(() -> dataSubject.onNext(loadingData))
                .andThen(loadIds(limit))
                .<UserFilms>flatMap(loadedIds -> {
                    // Ids from earlier pages are skipped, so those films are not fetched again;
                    // holding 1,2 and receiving 1,2,3 leaves only 3.
                    List<Long> newIds = filterNewIds(loadingData.films(), loadedIds);
                    Single<? extends UserFilms> single;
                    if (newIds.isEmpty()) {
                        UserFilms completedData = ImmutableUserFilms.copyOf(data)
                                .withState(COMPLETED);
                        single = Single.just(completedData);
                    } else {
                        single = loadNewFilms(newIds, loadedIds, data.films())
                                .map(allFilms -> ImmutableUserFilms.copyOf(data)
                                        .withState(IDLE)
                                        .withFilms(allFilms));
                    }
                    return single;
                })
                .onErrorReturn(e -> tvConnection.isConnected()
                        ? ImmutableUserFilms.copyOf(data).withState(NOT_SUPPORTED)
                        : ImmutableUserFilms.copyOf(data).withState(NO_CONNECTION))
                .doOnSuccess(newData -> dataSubject.onNext(newData))
                .toCompletable();
    }

    private Completable notifyNoConnection(UserFilms data) {
        UserFilms noConnectionData = ImmutableUserFilms.copyOf(data)
                .withState(NO_CONNECTION);
        return Completable.fromAction(() -> dataSubject.onNext(noConnectionData));
    }

    private Single<Boolean> checkConnection() {
        // Takes only the first value that connectionState emits and does not follow later changes.
        return tvConnection.connectionState().first().toSingle();
    }

    private Single<List<Film>> loadNewFilms(List<Long> newIds, List<Long> loadedIds,
                                            List<Film> alreadyLoadedFilms) {
        return loadFilms(newIds)
                .map(newFilms -> {
                    // Old and new films are merged first; sortByIds then drops any held film whose
                    // id the TV no longer returns.
                    List<Film> allFilms = new LinkedList<>();
                    allFilms.addAll(alreadyLoadedFilms);
                    allFilms.addAll(newFilms);
                    return allFilms;
                })
                .map(films -> sortByIds(films, loadedIds));
    }

    private Single<List<Long>> loadIds(int limit) {
        // The type is read once per load; a null type reaches the IllegalStateException branch,
        // which becomes NOT_SUPPORTED or NO_CONNECTION.
        return typeSubject.first()
                .flatMap(type -> type == Type.FAVORITE
                        ? tvCommands.peersFavorite(limit)
                        .map(result -> result.getPayload().filmIds)
                        : type == Type.HISTORY
                        ? tvCommands.peersHistory(limit)
                        .map(result -> result.getPayload().filmIds)
                        : Observable.error(new IllegalStateException(
                                "Unsupported request type")))
                .toSingle();
    }

    private Single<List<Film>> loadFilms(List<Long> ids) {
        return filmRepo.films(ids).toSingle();
    }

    private List<Film> sortByIds(List<Film> films, List<Long> filmIds) {
        // Rebuilds the list in the order of filmIds, scanning all films for each id and keeping at
        // most one match; ids with no film are skipped, so ids 3,1 with films 1,3 give 3,1.
        return Stream.of(filmIds)
                .flatMap(id -> Stream.of(films).filter(film -> film.id() == id).limit(1))
                .collect(Collectors.toList());
    }

    private List<Long> filterNewIds(List<Film> currentFilms, List<Long> ids) {
        // A set gives quick membership checks; duplicate ids in the incoming list are kept as they
        // are.
        Set<Long> existingIds = Stream.of(currentFilms)
                .map(Film::id)
                .collect(Collectors.toSet());
        return Stream.of(ids)
                .filterNot(existingIds::contains)
                .collect(Collectors.toList());
    }
}
