/*
 * Searches the TV catalogue page by page for submitted queries and shows the results on the TV
 * tab. Each call to request marks the tab as loading and pushes a SearchRequest into a
 * BehaviorSubject. The task registered in onCreate switches each request to tvSearch.search. Its
 * map step updates shownItems, nextSkip and hasMore before show renders the page. A first page
 * replaces the list and later pages are appended. onPageScrolled asks for the next offset only
 * while no page is loading and more remain. Clicks are matched against shownItems to route with
 * the real channel or telecast.
 */
package com.tortetec.peersremote.presentation.screens.search.tv;

import android.os.Bundle;

import com.annimon.stream.Stream;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.peers_tv.data.TvSearchItem;
import com.tortetec.peersremote.domain.peers_tv.search.TvSearch;
import com.tortetec.peersremote.entity.media_guide.data.Telecast;
import com.tortetec.peersremote.presentation.components.mvp.AppPresenter;
import com.tortetec.peersremote.presentation.data.FoundTvContent;
import com.tortetec.peersremote.presentation.mapper.FoundTvContentMapper;
import com.tortetec.peersremote.presentation.route.TvDetailsRoute;
import com.tortetec.peersremote.presentation.screens.search.container.SearchHandler;
import com.tortetec.peersremote.presentation.screens.tv_affiche.TvAfficheParams;

import java.util.List;
import java.util.Vector;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;

/**
 * TV tab of the search screen: catalogue search limited to the channels of the IPTV playlists,
 * page by page. The search runs when a query is submitted, not while typing.
 */
public class SearchTvPresenter extends AppPresenter<SearchTvView> implements SearchHandler {
    /**
     * The minimum trimmed query length: "ab" is not searched, "abc" is.
     */
    static final int MIN_QUERY_LENGTH = 3;
    private static final int SEARCH = 1;

    private final TvSearch tvSearch;
    private final FoundTvContentMapper mapper = new FoundTvContentMapper();
    /**
     * Keeps the last request, so a query submitted before this tab is created still runs.
     */
    private final BehaviorSubject<SearchRequest> requests = BehaviorSubject.create();

    /**
     * Items shown so far, so that a click routes with the real channel or telecast.
     */
    private final List<TvSearchItem> shownItems = new Vector<>();
    /**
     * Paging state written by the search pipeline and read by onPageScrolled and onReloadResults.
     * query holds the last submitted query as given, untrimmed and possibly null.
     */
    private volatile String query;
    private volatile int nextSkip;
    private volatile boolean hasMore;
    private volatile boolean isLoading;

    public SearchTvPresenter() {
        tvSearch = PeersApp.scope().getInstance(TvSearch.class);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // switchMap cancels a page still loading when a newer request arrives. Errors that reach
        // the task go to the default handler.
        restartableLatestCache(
                SEARCH,
                () -> requests.switchMap(this::search).observeOn(AndroidSchedulers.mainThread()),
                this::show,
                (view, err) -> handleErrorByDefault(err));

        if (savedState == null) {
            start(SEARCH);
        }
    }

    @Override
    public void onTyping(String query) {
        // Each search asks the catalogue and the media guide several times: only a submitted
        // query is searched.
    }

    @Override
    public void onSearch(String query) {
        this.query = query;
        request(new SearchRequest(query, 0));
    }

    /**
     * A reload always starts again from the first page of the last submitted query.
     */
    public void onReloadResults() {
        if (query != null) {
            request(new SearchRequest(query, 0));
        } else {
            asyncLoading(false);
        }
    }

    /**
     * For example, a first page of 20 items at skip 0 sets nextSkip to 20, so the next scroll asks
     * from offset 20. Until that page is shown, isLoading blocks a second request.
     */
    public void onPageScrolled() {
        if (!isLoading && hasMore && query != null) {
            request(new SearchRequest(query, nextSkip));
        }
    }

    public void onClick(FoundTvContent content) {
        final boolean isChannel = content.category() == FoundTvContent.Category.CHANNEL;
        // Only items of the clicked category are compared, and an item without an id never
        // matches.
        final TvSearchItem item = Stream.of(shownItems)
                .filter(it -> isChannel ? it.isChannel() : it.isTelecast())
                .filter(it -> it.id() != null && it.id() == content.id())
                .findFirst()
                .orElse(null);
        if (item != null) {
            asyncRoute(new TvDetailsRoute(isChannel
                    ? TvAfficheParams.live(item.channel())
                    : telecastParams(item.telecast())));
        }
    }

    private void request(SearchRequest request) {
        // isLoading is set before the request goes out, so a scroll in the meantime cannot ask for
        // the same page. show or the error handler clears it.
        isLoading = true;
        requests.onNext(request);
    }

    private Observable<SearchResult> search(SearchRequest request) {
        // A too-short query returns without calling the search and leaves shownItems and the
        // paging state unchanged.
        if (request.query == null || request.query.trim().length() < MIN_QUERY_LENGTH) {
            return Observable.just(SearchResult.tooShort(request.query));
        }
        asyncLoading(true);
        return tvSearch.search(request.query.trim(), request.skip)
                .map(response -> {
                    // A first page replaces the kept items and later pages add to them, matching
                    // the clear and addResults calls in show.
                    if (request.skip == 0) {
                        shownItems.clear();
                    }
                    shownItems.addAll(response.allowedItems);
                    // The next offset counts all returned items, not only the allowed ones. For
                    // example, skip 20 with 20 items of which 15 are allowed gives 40.
                    nextSkip = (int) response.skip + response.allItems.size();
                    hasMore = response.hasMore;
                    // NOTHING_FOUND is reported only for an empty first page. An empty later page
                    // still yields a loaded result with no items.
                    return request.skip == 0 && response.allowedItems.isEmpty()
                            ? SearchResult.nothingFound(request.query)
                            : SearchResult.loaded(request.query, response)
                                    .toMapped(mapper.map(response.allowedItems));
                })
                .onErrorResumeNext(err -> {
                    // show does not run for a failed page, so the flag is cleared here and a later
                    // scroll can try the page again.
                    isLoading = false;
                    handleErrorByDefault(err);
                    return Observable.empty();
                });
    }

    private void show(SearchTvView view, SearchResult result) {
        isLoading = false;
        view.showLoading(false);
        if (result.type == SearchResultType.TOO_SHORT_QUERY) {
            view.clear();
            view.showSearchInfo();
        } else if (result.type == SearchResultType.NOTHING_FOUND) {
            view.clear();
            view.showNothingFound(result.query);
        } else {
            // The response's skip decides whether the list is replaced or extended.
            if (result.response.skip == 0) {
                view.clear();
            }
            view.addResults(result.mappedItems);
        }
    }

    /**
     * Uses the telecast's channel object when it is present, and otherwise only its channel id.
     */
    private static TvAfficheParams telecastParams(Telecast telecast) {
        return telecast.channel() != null
                ? TvAfficheParams.telecast(telecast.channel(), telecast)
                : TvAfficheParams.telecast(telecast.channelId(), telecast);
    }
}
