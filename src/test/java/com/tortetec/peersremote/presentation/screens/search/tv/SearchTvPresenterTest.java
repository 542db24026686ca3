/*
 * Runs SearchTvPresenter against a TvSearch whose search method is overridden to answer from fixed
 * pages and to log each query and skip. A SearchTvView logs everything it is told to show. The
 * single test sends a too-short query, a query with two pages, a scroll after the last page, and a
 * query that finds nothing. It then compares the full request log and display log, which checks
 * both the order of calls and the skip offsets the presenter computes.
 */
package com.tortetec.peersremote.presentation.screens.search.tv;

import static org.junit.Assert.assertEquals;

import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.android.NetworkState;
import com.tortetec.peersremote.domain.peers_tv.ChannelLoader;
import com.tortetec.peersremote.domain.peers_tv.data.TvSearchItem;
import com.tortetec.peersremote.domain.peers_tv.data.TvSearchResult;
import com.tortetec.peersremote.domain.peers_tv.search.TvSearch;
import com.tortetec.peersremote.entity.catalogue.CatalogueRepository;
import com.tortetec.peersremote.entity.media_guide.MediaGuideRepository;
import com.tortetec.peersremote.entity.media_guide.data.ImmutableChannel;
import com.tortetec.peersremote.entity.tv.TvBoxRule;
import com.tortetec.peersremote.presentation.components.info.ScreenInfo;
import com.tortetec.peersremote.presentation.data.FoundTvContent;
import com.tortetec.peersremote.presentation.route.ScreenRoute;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import toothpick.config.Module;

/**
 * Query length, nothing found and paging, over a search that answers from fixed pages.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTvPresenterTest {

    /**
     * Each search call as "query@skip", in call order.
     */
    private final List<String> requests = new ArrayList<>();
    /**
     * Each view call in order: "clear", "info", "none:" plus the query, or the id of a shown item.
     */
    private final List<String> shown = new ArrayList<>();

    /**
     * Builds one search item per id, each a channel titled "c" plus its id, with age restriction 0
     * and a schedule.
     */
    private static List<TvSearchItem> channels(long... ids) {
        List<TvSearchItem> items = new ArrayList<>();
        for (long id : ids) {
            items.add(new TvSearchItem(ImmutableChannel.builder().id(id).title("c" + id)
                    .ageRestriction(0).hasSchedule(true).build()));
        }
        return items;
    }

    /**
     * The constructor gets its repositories from PeersApp's scope, but search is overridden so
     * these repositories are never queried.
     */
    private TvSearch pagedSearch() {
        return new TvSearch(PeersApp.scope().getInstance(CatalogueRepository.class),
                PeersApp.scope().getInstance(NetworkState.class),
                PeersApp.scope().getInstance(MediaGuideRepository.class),
                PeersApp.scope().getInstance(ChannelLoader.class)) {
            @Override
            public Observable<TvSearchResult> search(String query, int skip) {
                requests.add(query + "@" + skip);
                // Here the fourth argument is empty while the third still holds three channels.
                // The presenter reports nothing found, so emptiness is judged on the fourth list.
                if (query.equals("nothing")) {
                    return Observable.just(new TvSearchResult(skip, true, channels(1, 2, 3), channels()));
                }
                // Skip 0 answers with five entries in the third argument and true, and the next
                // request is expected at skip 5. Any later page answers with false, after which a
                // further scroll sends no request. Shown ids come from the fourth argument: the
                // first page shows 1 and 3.
                return Observable.just(skip == 0
                        ? new TvSearchResult(0, true, channels(1, 2, 3, 4, 5), channels(1, 3))
                        : new TvSearchResult(skip, false, channels(6, 7), channels(6)));
            }
        };
    }

    /**
     * Logs calls into shown. Loading, info and routing calls are ignored, because only the listed
     * content is checked.
     */
    private final SearchTvView view = new SearchTvView() {
        @Override public void addResults(List<FoundTvContent> tvContent) {
            for (FoundTvContent content : tvContent) shown.add(String.valueOf(content.id()));
        }
        @Override public void clear() { shown.add("clear"); }
        @Override public void showSearchInfo() { shown.add("info"); }
        @Override public void showNothingFound(String query) { shown.add("none:" + query); }
        @Override public void showLoading(boolean show) { }
        @Override public void showInfo(ScreenInfo info) { }
        @Override public void route(ScreenRoute route) { }
    };

    @Test
    public void shortQueriesNothingFoundAndNextPagesFromWhereTheLastEnded() {
        TvSearch search = pagedSearch();
        // Binds the prepared TvSearch in PeersApp's scope, so the presenter created next receives
        // it in place of the app's own.
        PeersApp.scope().installTestModules(new Module() {{
            bind(TvSearch.class).toInstance(search);
        }});
        SearchTvPresenter presenter = new SearchTvPresenter();
        // The presenter is created with no saved state and then given the view, both before any
        // search is sent.
        presenter.create(null);
        presenter.takeView(view);

        // "ab" clears the view and shows the info hint without sending a request, as the request
        // log below confirms.
        presenter.onSearch("ab");
        TvBoxRule.await(() -> shown.contains("info"));
        presenter.onSearch("news");
        // Waiting for "3" means the second item of the first page has been shown.
        TvBoxRule.await(() -> shown.contains("3"));
        presenter.onPageScrolled();
        TvBoxRule.await(() -> shown.contains("6"));
        // This scroll comes after a page that answered false, so it sends no request.
        presenter.onPageScrolled();
        presenter.onSearch("nothing");
        TvBoxRule.await(() -> shown.contains("none:nothing"));

        // Skip 5 is the number of entries in the first page's third argument, not the two items it
        // displayed.
        assertEquals(java.util.Arrays.asList("news@0", "news@5", "nothing@0"), requests);
        assertEquals(java.util.Arrays.asList("clear", "info", "clear", "1", "3", "6", "clear", "none:nothing"), shown);
    }
}
