/*
 * Goes from the main screen to search with the query "гавань" through SearchRoute and checks the
 * films tab against films data from ServiceServer. The test expects two results and opens the
 * second one as FilmAfficheActivity. It then searches for a term with no matches to check the
 * empty placeholder. Last, it cuts a running search short with a one-letter query and checks that
 * the placeholder goes back to its default hint with no refresh spinner left.
 */
package com.tortetec.peersremote.presentation.screens.search.container;

import static com.tortetec.peersremote.entity.tv.TvBoxRule.await;
import static com.tortetec.peersremote.presentation.screens.AppScreens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.route.SearchRoute;
import com.tortetec.peersremote.presentation.screens.AppScreens;
import com.tortetec.peersremote.presentation.screens.film_affiche.FilmAfficheActivity;
import com.tortetec.peersremote.presentation.screens.main.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.garleza.searchview.SearchView;
import stubs.server.ServiceServer;

/**
 * The films tab of the search screen against the stand-in films API.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() throws Exception {
        ServiceServer.ensureRunning();
    }

    @Test
    public void theFilmsTabListsWhatTheQueryFindsAndSaysWhenNothingIs() {
        MainActivity main = AppScreens.start();
        new SearchRoute("гавань").follow(main);
        SearchActivity search = next(main, SearchActivity.class);
        // The films tab is taken to be the first fragment that the manager reports. Its root view
        // holds the list and the placeholder views looked up later.
        View films = search.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = films.findViewById(R.id.search_list);

        // Both conditions are needed, because the count can reach two before the second holder is
        // bound, and the next lines use that holder.
        await(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Тихая гавань. Сезон 2", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.film_name));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Only checks that FilmAfficheActivity was started. The same search activity stays in use
        // for the next queries.
        next(search, FilmAfficheActivity.class);

        SearchView box = search.findViewById(R.id.searchbox);
        box.fillQuery("xyz");
        box.search();
        // Waiting for an empty adapter and a visible placeholder together keeps the text check
        // from running before the empty state is shown.
        await(() -> list.getAdapter().getItemCount() == 0
                && films.findViewById(R.id.empty_placeholder).getVisibility() == View.VISIBLE);
        assertEquals("Не удалось найти «xyz»", text(films, R.id.empty_placeholder_text));

        // A search cut short by a too short query leaves no loading indicator behind.
        box.fillQuery("гавань");
        // The full query starts a search that the one-letter query right after it cuts short.
        box.search();
        box.fillQuery("г");
        box.search();
        // The placeholder going back to the search_films_placeholder string marks the short query
        // as handled.
        await(() -> text(films, R.id.empty_placeholder_text).equals(search.getString(R.string.search_films_placeholder)));
        // One more second of main-looper time lets any late result from the abandoned search
        // arrive before the spinner is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The SwipeRefreshLayout is reached as the first child of main_content, not by its own id.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) ((ViewGroup) films.findViewById(R.id.main_content)).getChildAt(0);
        assertFalse(refresh.isRefreshing());
    }

    /**
     * Reads the text of the TextView with the given id under parent.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
