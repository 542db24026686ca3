package com.tortetec.peersremote.presentation.screens.film_affiche;

import static com.tortetec.peersremote.entity.tv.TvBoxRule.await;
import static com.tortetec.peersremote.presentation.screens.AppScreens.filmPage;
import static com.tortetec.peersremote.presentation.screens.AppScreens.next;
import static com.tortetec.peersremote.presentation.screens.AppScreens.posterIds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.tv.TvConnection;
import com.tortetec.peersremote.entity.tv.TvBoxRule;
import com.tortetec.peersremote.presentation.components.list.PosterHolder;
import com.tortetec.peersremote.presentation.screens.film_grid.FilmGridActivity;
import com.tortetec.peersremote.presentation.screens.tags.activity.TagActivity;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServiceServer;

/**
 * A film's page against the stand-in films API and the stand-in box.
 */
@RunWith(RobolectricTestRunner.class)
public class FilmAfficheActivityTest {

    @Rule
    public TvBoxRule tv = new TvBoxRule();

    @Before
    public void setUp() throws Exception {
        ServiceServer.ensureRunning();
    }

    @Test
    public void aFilmShowsItsDetailsAsksForTheBoxBeforeWatchingAndItsDirectorOpensTheTagsScreen() {
        FilmAfficheActivity page = filmPage(R.id.app_nav_films, 101);
        ViewGroup buttons = page.findViewById(R.id.film_watch_button_layout);
        // Waits for the three watch buttons the film's data gives. The first one's label joins
        // quality and length.
        await(() -> buttons.getChildCount() == 3);
        assertEquals("Летний ливень", text(page, R.id.film_title_tv));
        assertEquals("2019", text(page, R.id.film_year_tv));
        assertEquals("HD, 104 мин", ((TextView) buttons.getChildAt(0).findViewById(R.id.btn_label)).getText().toString());

        TvConnection connection = PeersApp.scope().getInstance(TvConnection.class);
        buttons.getChildAt(0).findViewById(R.id.btn).performClick();
        // With no box connected, the first click only connects. The box shows that no film was
        // started.
        await(connection::isConnected);
        assertEquals(0, tv.box.filmId());
        buttons.getChildAt(0).findViewById(R.id.btn).performClick();
        // Once connected, the same button plays film 101 on the box.
        await(() -> tv.box.filmId() == 101);

        // Opening the directors row shows one name chip. Clicking it opens the tags screen for
        // that person.
        page.findViewById(R.id.film_directors_layout).performClick();
        ViewGroup chips = page.findViewById(R.id.flow_layout);
        assertEquals(1, chips.getChildCount());
        assertTrue(chips.getChildAt(0).isShown());
        chips.getChildAt(0).performClick();
        TagActivity tags = next(page, TagActivity.class);
        await(() -> "Анна Лебедева".equals(String.valueOf(tags.getSupportActionBar().getTitle())));
        RecyclerView grid = tags.findViewById(R.id.films_rv);
        // The ids are sorted before comparing, because the grid's order is not checked.
        await(() -> posterIds(grid).size() == 7); // directed by her, or with her in the cast
        assertEquals(Arrays.asList("101", "104", "106", "109", "112", "120", "121"),
                posterIds(grid).stream().sorted().collect(Collectors.toList()));
    }

    @Test
    public void aSerialMarksTheEpisodePlayingOnTheBoxAndListsAllEpisodesToWatch() {
        tv.connect();
        FilmAfficheActivity page = filmPage(R.id.app_nav_series, 120);
        RecyclerView episodes = page.findViewById(R.id.film_episodes_rv);
        // The serial has six episodes. The wait also needs row 1's holder, because the test clicks
        // it later.
        await(() -> posterIds(episodes).size() == 6 && episodes.findViewHolderForAdapterPosition(1) != null);

        episodes.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> tv.box.filmId() == 120);
        // Waits for episode 0's mark once the box plays film 120.
        await(() -> isMarked(episodes, 0));

        page.findViewById(R.id.film_episodes_all_btn).performClick();
        FilmGridActivity grid = next(page, FilmGridActivity.class);
        RecyclerView all = grid.findViewById(R.id.poster_rv);
        await(() -> posterIds(all).size() == 6 && all.findViewHolderForAdapterPosition(1) != null);
        // The full grid lists the same episode ids, in the same order as the page.
        assertEquals(posterIds(episodes), posterIds(all));
        all.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Playing episode 1 from the grid moves the mark on the page's list away from episode 0.
        await(() -> isMarked(episodes, 1) && !isMarked(episodes, 0));
    }

    private static boolean isMarked(RecyclerView list, int position) {
        PosterHolder holder = (PosterHolder) list.findViewHolderForAdapterPosition(position);
        // The playing episode hides its play button as INVISIBLE. A row with no holder counts as
        // not marked.
        return holder != null && holder.playButton.getVisibility() == View.INVISIBLE;
    }

    private static String text(FilmAfficheActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
