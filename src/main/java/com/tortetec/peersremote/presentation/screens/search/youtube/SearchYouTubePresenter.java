package com.tortetec.peersremote.presentation.screens.search.youtube;

import android.os.Bundle;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.youtube.YouTubeSearch;
import com.tortetec.peersremote.presentation.components.mvp.AppPresenter;
import com.tortetec.peersremote.presentation.data.Poster;
import com.tortetec.peersremote.presentation.mapper.PosterYoutubeMapper;
import com.tortetec.peersremote.presentation.route.YouTubeAfficheRoute;
import com.tortetec.peersremote.presentation.screens.search.container.SearchHandler;
import com.tortetec.peersremote.presentation.screens.youtube.container.YouTubeAfficheParams;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

import toothpick.Toothpick;

/**
 * YouTube tab of the search screen. Queries may arrive before the tab's view exists: the latest one
 * is kept and searched once the presenter is created, and its result waits for the view.
 */
public class SearchYouTubePresenter extends AppPresenter<SearchYouTubeView> implements SearchHandler {

    private static final int SEARCH = 0;
    /**
     * Shorter queries are not searched, as in the search suggestions.
     */
    private static final int MIN_QUERY_LENGTH = 3;

    @Inject
    YouTubeSearch youTubeSearch;

    private final PosterYoutubeMapper mapper = new PosterYoutubeMapper();
    private final BehaviorSubject<String> queries = BehaviorSubject.create();

    public SearchYouTubePresenter() {
        Toothpick.inject(this, PeersApp.scope());
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        restartableLatestCache(SEARCH,
                () -> queries.switchMap(this::search).observeOn(AndroidSchedulers.mainThread()),
                this::showResult,
                (view, th) -> handleErrorByDefault(th)
        );
        start(SEARCH);
    }

    /**
     * YouTube is searched on a submitted query only; while typing, the search box offers
     * suggestions.
     */
    @Override
    public void onTyping(String query) {
    }

    @Override
    public void onSearch(String query) {
        queries.onNext(query == null ? "" : query.trim());
    }

    public void onReloadResults() {
        if (queries.hasValue())
            queries.onNext(queries.getValue());
        else
            asyncLoading(false);
    }

    public void onSearchClicked(Poster poster) {
        asyncRoute(new YouTubeAfficheRoute(new YouTubeAfficheParams(poster.id())));
    }

    private Observable<QueryResult> search(String query) {
        if (query.length() < MIN_QUERY_LENGTH)
            return Observable.just(new QueryResult(query, QueryResultType.TOO_SHORT_QUERY));
        asyncLoading(true);
        // A failed search is reported and leaves the query stream open for the next one.
        return youTubeSearch.searchVideoClip(query)
                .subscribeOn(Schedulers.io())
                .map(clips -> clips.isEmpty()
                        ? new QueryResult(query, QueryResultType.NOTHING_FOUND)
                        : new QueryResult(query, QueryResultType.FOUND, clips))
                .onErrorResumeNext(th -> {
                    handleErrorByDefault(th);
                    return Observable.empty();
                });
    }

    private void showResult(SearchYouTubeView view, QueryResult result) {
        view.showLoading(false);
        List<Poster> posters = result.type == QueryResultType.FOUND
                ? Stream.of(result.videoClips).map(mapper::map).collect(Collectors.toList())
                : Collections.emptyList();
        // setPosters hides the placeholder, so the placeholders are shown after it.
        view.setPosters(posters);
        if (result.type == QueryResultType.TOO_SHORT_QUERY)
            view.showSearchInfo();
        else if (result.type == QueryResultType.NOTHING_FOUND)
            view.showNothingFound(result.query);
    }
}
