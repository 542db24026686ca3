/*
 * Runs the film search for typed and submitted queries and shows the results on the films tab.
 * Both kinds of query become a Request in a BehaviorSubject. The task registered in onCreate
 * switches each new request to a search, and a typed request waits before it starts. Each result
 * goes to render on the main thread, which keeps it in lastResult. Clicks look up the full Film in
 * lastResult, and a reload submits the latest query again.
 */
package com.tortetec.peersremote.presentation.screens.search.films;

import android.os.Bundle;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.films.FilmSearch;
import com.tortetec.peersremote.entity.films.data.Film;
import com.tortetec.peersremote.entity.films.data.Tag;
import com.tortetec.peersremote.presentation.components.mvp.AppPresenter;
import com.tortetec.peersremote.presentation.data.FoundFilm;
import com.tortetec.peersremote.presentation.data.ImmutableFoundFilm;
import com.tortetec.peersremote.presentation.route.FilmDetailsRoute;
import com.tortetec.peersremote.presentation.screens.search.container.SearchHandler;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

import toothpick.Toothpick;

/**
 * Films tab of the search screen. A submitted query is searched at once, a typed one after a
 * short pause; a newer query drops the search of an older one.
 */
public class SearchFilmPresenter extends AppPresenter<SearchFilmView> implements SearchHandler {

    private static final int TASK_RESULTS = 1;

    /**
     * Queries shorter than this are not searched.
     */
    static final int MIN_QUERY_LENGTH = 2;
    /**
     * Delay before a typed query is searched. switchMap drops a delayed search when a newer
     * request arrives, so typing "ab" and then "abc" within 500 ms searches only "abc".
     */
    static final long TYPING_DELAY_MS = 500;

    @Inject
    FilmSearch filmSearch;

    /**
     * Keeps the latest query, so one that comes before the tab exists is searched when it opens.
     */
    private final BehaviorSubject<Request> requests = BehaviorSubject.create();

    /**
     * The result last rendered, which onFilmClick reads. It stays null until the first result
     * arrives.
     */
    private QueryResult lastResult = null;

    public SearchFilmPresenter() {
        Toothpick.inject(this, PeersApp.scope());
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // switchMap unsubscribes the pending or running search of the previous request. Only the
        // newest request's result reaches render, which runs on the main thread.
        restartableLatestCache(TASK_RESULTS,
                () -> requests
                        .switchMap(request -> request.immediate
                                ? search(request.query)
                                : search(request.query).delaySubscription(TYPING_DELAY_MS, TimeUnit.MILLISECONDS))
                        .observeOn(AndroidSchedulers.mainThread()),
                this::render);

        if (savedState == null) {
            start(TASK_RESULTS);
        }
    }

    @Override
    public void onTyping(String query) {
        requests.onNext(new Request(query, false));
    }

    @Override
    public void onSearch(String query) {
        requests.onNext(new Request(query, true));
    }

    /**
     * Submits the latest query again as an immediate search, so the typing delay is skipped. When
     * no query has arrived yet there is nothing to reload, and the loading indicator is only
     * switched off.
     */
    public void onReloadResults() {
        if (requests.hasValue()) {
            onSearch(requests.getValue().query);
        } else {
            asyncLoading(false);
        }
    }

    public void onFilmClick(FoundFilm foundFilm) {
        // The click does nothing before the first result or when the clicked id is not in the last
        // result.
        if (lastResult != null) {
            Film film = Stream.of(lastResult.films)
                    .filter(it -> it.id() == foundFilm.filmId())
                    .findFirst().orElse(null);
            if (film != null) {
                asyncRoute(new FilmDetailsRoute(film));
            }
        }
    }

    private Observable<QueryResult> search(String query) {
        // The query is already trimmed by Request, so " a " becomes "a" of length 1. That gives
        // TOO_SHORT_QUERY without calling the film search.
        if (query.length() < MIN_QUERY_LENGTH) {
            return Observable.just(new QueryResult(query, QueryResultType.TOO_SHORT_QUERY));
        }
        // Loading is switched off on completion, on error and on unsubscription. The last case
        // covers a search that switchMap drops, including one still waiting out its typing delay.
        return filmSearch.searchFirst(query)
                .subscribeOn(Schedulers.io())
                .map(films -> films.isEmpty()
                        ? new QueryResult(query, QueryResultType.NOTHING_FOUND)
                        : new QueryResult(query, QueryResultType.FOUND, films))
                .doOnSubscribe(() -> asyncLoading(true))
                .doOnTerminate(() -> asyncLoading(false))
                .doOnUnsubscribe(() -> asyncLoading(false))
                .onErrorResumeNext(error -> {
                    // The error is reported and this search ends with no result, so the outer
                    // requests stream stays open for later queries.
                    handleErrorByDefault(error);
                    return Observable.empty();
                });
    }

    /**
     * Every result other than FOUND empties the list first. Then NOTHING_FOUND shows its query,
     * and a too-short query shows the search hint.
     */
    private void render(SearchFilmView view, QueryResult result) {
        lastResult = result;
        if (result.type == QueryResultType.FOUND) {
            view.setFilms(foundFilms(result.films));
        } else {
            view.setFilms(Collections.emptyList());
            if (result.type == QueryResultType.NOTHING_FOUND) {
                view.showNothingFound(result.query);
            } else {
                view.showSearchInfo();
            }
        }
    }

    /**
     * Builds view items from films and joins the genre titles with ", ". For example, the genres
     * Drama and Comedy give "Drama, Comedy".
     */
    static List<FoundFilm> foundFilms(List<Film> films) {
        return Stream.of(films).map(film -> (FoundFilm) ImmutableFoundFilm.builder()
                .filmId(film.id())
                .title(film.title())
                .year(film.year())
                .genres(Stream.of(film.genres()).map(Tag::title).collect(Collectors.joining(", ")))
                .posterUrl(film.posterUrl())
                .build())
                .collect(Collectors.toList());
    }

    private static final class Request {
        final String query;
        final boolean immediate;

        Request(String query, boolean immediate) {
            // A null query becomes an empty string, so search never sees null and treats the query
            // as too short.
            this.query = query == null ? "" : query.trim();
            this.immediate = immediate;
        }
    }
}
