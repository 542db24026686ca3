package com.tortetec.peersremote.presentation.fragment.searchbox;

import static com.tortetec.peersremote.entity.tv.TvBoxRule.await;
import static com.tortetec.peersremote.presentation.screens.AppScreens.next;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.screens.AppScreens;
import com.tortetec.peersremote.presentation.screens.film_affiche.FilmAfficheActivity;
import com.tortetec.peersremote.presentation.screens.main.MainActivity;
import com.tortetec.peersremote.presentation.screens.search.container.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.garleza.searchview.SearchView;
import stubs.server.ServiceServer;

/**
 * The main screen's search box against the stand-in films API.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchboxFragmentTest {

    @Before
    public void setUp() throws Exception {
        ServiceServer.ensureRunning();
    }

    @Test
    public void typingSuggestsFilmsSubmittingOpensTheSearchAndAnEmptyBoxShowsTheHistory() {
        MainActivity main = AppScreens.start();
        SearchView box = null;
        // Takes the search view of the SearchboxFragment among the main screen's fragments. The
        // box stays null if there is none.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SearchboxFragment) box = ((SearchboxFragment) fragment).searchView;
        }
        RecyclerView rows = box.findViewById(R.id.result_list);

        box.fillQuery("ти");
        // "ти" gives two suggestions. The wait also needs row 0's holder, because rowText reads
        // from it.
        await(() -> rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Тихая гавань. Сезон 1", rowText(rows, 0));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // next fails unless the screen started is the film page.
        next(main, FilmAfficheActivity.class);

        box.fillQuery("гавань");
        box.search();
        // Submitting carries the query into the search screen, whose own box shows it.
        SearchActivity search = next(main, SearchActivity.class);
        assertEquals("гавань", ((SearchView) search.findViewById(R.id.searchbox)).query());

        // With focus and an empty query the list shows history. Its single row is the query
        // submitted above.
        box.setFocus(true);
        box.fillQuery("");
        await(() -> rows.getAdapter().getItemCount() == 1 && rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals("гавань", rowText(rows, 0));
    }

    private static String rowText(RecyclerView rows, int position) {
        TextView text = rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.text);
        return text.getText().toString();
    }
}
