/*
 * Drives the search box from two cached tasks. One streams searchHistory.history() to
 * updateHistory; the other turns text pushed by loadSuggestions into suggestion lists for
 * updateSuggestions. search trims the query, records it and routes to the search screen, and
 * voiceSearch takes that same path. openSuggestion picks a details route by the suggestion's type.
 * Every route goes through asyncRoute.
 */
package com.tortetec.peersremote.presentation.fragment.searchbox;

import android.os.Bundle;

import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.SearchHistory;
import com.tortetec.peersremote.domain.search_suggestion.SearchSuggestions;
import com.tortetec.peersremote.entity.films.data.Film;
import com.tortetec.peersremote.entity.media_guide.data.Channel;
import com.tortetec.peersremote.entity.media_guide.data.Telecast;
import com.tortetec.peersremote.entity.youtube.data.VideoClip;
import com.tortetec.peersremote.presentation.components.mvp.AppPresenter;
import com.tortetec.peersremote.presentation.data.SearchSuggestion;
import com.tortetec.peersremote.presentation.route.FilmDetailsRoute;
import com.tortetec.peersremote.presentation.route.ScreenRoute;
import com.tortetec.peersremote.presentation.route.SearchRoute;
import com.tortetec.peersremote.presentation.route.TvDetailsRoute;
import com.tortetec.peersremote.presentation.route.YouTubeAfficheRoute;
import com.tortetec.peersremote.presentation.screens.tv_affiche.TvAfficheParams;
import com.tortetec.peersremote.presentation.screens.youtube.container.YouTubeAfficheParams;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import toothpick.Toothpick;

/**
 * Search box: suggestions while the user types, the search history for an empty input, and the
 * search screen for a submitted or spoken query.
 */
public class SearchboxPresenter extends AppPresenter<SearchboxView> {

    private static final int TASK_HISTORY = 1;
    private static final int TASK_SUGGESTIONS = 2;

    /**
     * Typing pauses this long before suggestions are looked up.
     */
    static final long TYPING_DELAY_MS = 300;

    @Inject
    SearchSuggestions searchSuggestions;
    @Inject
    SearchHistory searchHistory;

    /**
     * Typed text enters here from loadSuggestions; as a PublishSubject it does not replay text
     * sent before the suggestions task subscribes.
     */
    private final PublishSubject<String> typedQueries = PublishSubject.create();

    public SearchboxPresenter() {
        Toothpick.inject(this, PeersApp.scope());
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        restartableLatestCache(TASK_HISTORY,
                () -> searchHistory.history().observeOn(AndroidSchedulers.mainThread()),
                SearchboxView::updateHistory);

        // debounce waits until TYPING_DELAY_MS pass with no new text, and switchMap drops a lookup
        // still running when newer text arrives; e.g. "ma" then "mat" typed 100 ms apart looks up
        // only "mat", 300 ms after the last key.
        restartableLatestCache(TASK_SUGGESTIONS,
                () -> typedQueries
                        .debounce(TYPING_DELAY_MS, TimeUnit.MILLISECONDS)
                        .switchMap(this::suggestions)
                        .observeOn(AndroidSchedulers.mainThread()),
                SearchboxView::updateSuggestions);

        if (savedState == null) {
            start(TASK_HISTORY);
            start(TASK_SUGGESTIONS);
        }
    }

    public void loadSuggestions(String query) {
        // Null becomes empty and surrounding spaces are trimmed, so both null and "  " lead to an
        // empty suggestion list.
        typedQueries.onNext(query == null ? "" : query.trim());
    }

    public void search(String query) {
        String trimmed = query == null ? "" : query.trim();
        // Blank queries are neither added to the history nor routed.
        if (!trimmed.isEmpty()) {
            searchHistory.add(trimmed);
            asyncRoute(new SearchRoute(trimmed));
        }
    }

    public void voiceSearch(String query) {
        search(query);
    }

    public void openSuggestion(SearchSuggestion suggestion) {
        ScreenRoute route = null;
        Object tag = suggestion.tag();
        switch (suggestion.type()) {
            case FILM:
                route = new FilmDetailsRoute((Film) tag);
                break;
            case CHANNEL:
                route = new TvDetailsRoute(TvAfficheParams.live((Channel) tag));
                break;
            case TELECAST:
                Telecast telecast = (Telecast) tag;
                // A telecast route carries the telecast's channel along with the telecast itself.
                route = new TvDetailsRoute(TvAfficheParams.telecast(telecast.channel(), telecast));
                break;
            case YOUTUBE:
                route = new YouTubeAfficheRoute(new YouTubeAfficheParams(((VideoClip) tag).id()));
                break;
        }
        // route stays null when the type matches no case, and then nothing is opened.
        if (route != null) {
            asyncRoute(route);
        }
    }

    /**
     * No suggestions for an empty input, where the history shows instead, nor when the lookup
     * fails.
     */
    private Observable<List<SearchSuggestion>> suggestions(String query) {
        if (query.isEmpty()) {
            return Observable.just(Collections.emptyList());
        }
        // onErrorReturn sits inside the switchMap, so a failed lookup yields an empty list without
        // ending the outer stream, and later typing still gets suggestions.
        return searchSuggestions.loadSuggestions(query)
                .subscribeOn(Schedulers.io())
                .onErrorReturn(e -> Collections.emptyList());
    }
}
