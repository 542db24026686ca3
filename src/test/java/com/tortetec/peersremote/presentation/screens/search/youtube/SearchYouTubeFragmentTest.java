/*
 * Starts from a YouTube video screen, sends a search through its searchbox fragment's presenter,
 * and follows the SearchActivity that this starts. There, the YouTube tab at pager index 2 is
 * expected to be selected and to list two videos from ServiceServer. Choosing the second video
 * through the tab's presenter should open another YouTubeAfficheActivity. The SearchSuggestions
 * service from PeersApp's scope should offer at least one YouTube-type suggestion for the same
 * query.
 */
package com.tortetec.peersremote.presentation.screens.search.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.search_suggestion.SearchSuggestions;
import com.tortetec.peersremote.entity.tv.TvBoxRule;
import com.tortetec.peersremote.presentation.components.list.PosterAdapter;
import com.tortetec.peersremote.presentation.data.SearchSuggestion;
import com.tortetec.peersremote.presentation.fragment.searchbox.SearchboxFragment;
import com.tortetec.peersremote.presentation.screens.search.container.SearchActivity;
import com.tortetec.peersremote.presentation.screens.youtube.affiche.YouTubeAfficheActivity;
import com.tortetec.peersremote.presentation.screens.youtube.container.YouTubeAfficheParams;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ServiceServer;

@RunWith(RobolectricTestRunner.class)
public class SearchYouTubeFragmentTest {

    @Test
    public void aSearchFromAVideoShowsTheYouTubeTabAndTheSuggestionsFindVideos() throws Exception {
        // Brought up before any screen is built, since the whole flow reads from ServiceServer.
        ServiceServer.ensureRunning();
        // The video screen is built from its own calling intent, with a YouTubeAfficheParams that
        // holds a video id.
        YouTubeAfficheActivity video = Robolectric.buildActivity(YouTubeAfficheActivity.class,
                YouTubeAfficheActivity.getCallingIntent(RuntimeEnvironment.getApplication(),
                        new YouTubeAfficheParams("Zt8bN4cQw1R"))).setup().get();
        ((SearchboxFragment) video.getSupportFragmentManager().findFragmentById(R.id.youtube_searchbox_fragment))
                .getPresenter().search("хлеб");
        // The search starts SearchActivity asynchronously, so the test waits for it and then
        // builds that activity from the captured intent.
        TvBoxRule.await(() -> shadowOf(video).peekNextStartedActivity() != null);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(video).getNextStartedActivity()).setup().get();
        // The YouTube tab's fragment may not have a view right after setup, so the test polls
        // until one does.
        TvBoxRule.await(() -> youTubeTab(search) != null);
        SearchYouTubeFragment tab = youTubeTab(search);
        RecyclerView list = tab.getView().findViewById(R.id.search_list);
        // Waits for both results before any item is read.
        TvBoxRule.await(() -> list.getAdapter().getItemCount() == 2);

        assertEquals(2, ((ViewPager) search.findViewById(R.id.view_pager)).getCurrentItem());
        // Items are read from the adapter's data, not from bound views, so no layout pass is
        // needed.
        assertEquals("Как испечь хлеб дома", ((PosterAdapter) list.getAdapter()).getItems().get(0).title());
        // The choice goes straight to the tab's presenter with the second item, with no view
        // click.
        tab.getPresenter().onSearchClicked(((PosterAdapter) list.getAdapter()).getItems().get(1));
        TvBoxRule.await(() -> shadowOf(search).peekNextStartedActivity() != null);
        assertEquals(YouTubeAfficheActivity.class.getName(),
                shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        // Asks the suggestion service directly and blocks for its single list.
        List<SearchSuggestion> suggestions = PeersApp.scope().getInstance(SearchSuggestions.class)
                .loadSuggestions("хлеб").toBlocking().single();
        assertTrue(Stream.of(suggestions).anyMatch(suggestion -> suggestion.type() == SearchSuggestion.Type.YOUTUBE));
    }

    /**
     * Returns the first SearchYouTubeFragment whose view has been created, or null if there is
     * none yet. Fragments without a view are skipped, so getView() on the result is not null.
     */
    private static SearchYouTubeFragment youTubeTab(SearchActivity search) {
        for (Fragment fragment : search.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SearchYouTubeFragment && fragment.getView() != null) {
                return (SearchYouTubeFragment) fragment;
            }
        }
        return null;
    }
}
