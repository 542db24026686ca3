/*
 * Tests the tags screen against films data from ServiceServer. Opened from the main screen's side
 * menu, the grid should hold films 101 to 114. After "Драма" is picked from the eight genre chips,
 * it should narrow to six ids, and the tags button should show that genre. Opened through the
 * splash from a push launch, the grid should hold all 17 films under the "Новинки" title.
 */
package com.tortetec.peersremote.presentation.screens.tags.activity;

import static com.tortetec.peersremote.entity.tv.TvBoxRule.await;
import static com.tortetec.peersremote.presentation.screens.AppScreens.next;
import static com.tortetec.peersremote.presentation.screens.AppScreens.posterIds;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.screens.AppScreens;
import com.tortetec.peersremote.presentation.screens.main.MainActivity;
import com.tortetec.peersremote.presentation.screens.splash.SplashActivity;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ServiceServer;

/**
 * The tags screen against the stand-in films API (17 films on 3 pages, 120-122 are serials).
 */
@RunWith(RobolectricTestRunner.class)
public class TagActivityTest {

    @Before
    public void setUp() throws Exception {
        ServiceServer.ensureRunning();
    }

    @Test
    public void filmsFromTheSideMenuFillTheGridPageByPageAndAGenreNarrowsIt() {
        MainActivity main = AppScreens.start();
        NavigationView menu = main.findViewById(R.id.navigation_view);
        // Runs the films menu item's action directly, with flags 0, without opening the drawer.
        menu.getMenu().performIdentifierAction(R.id.app_nav_films, 0);
        TagActivity tags = next(main, TagActivity.class);

        RecyclerView grid = tags.findViewById(R.id.films_rv);
        // Waits until fourteen ids are listed. The check compares sets, so the order in which
        // pages arrive does not matter.
        await(() -> posterIds(grid).size() == 14);
        assertEquals(ids(101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114),
                new HashSet<>(posterIds(grid)));

        // Opening the tags panel loads the genre chips, and eight are expected.
        tags.findViewById(R.id.tags_button).performClick();
        ViewGroup genres = tags.findViewById(R.id.flow_layout);
        await(() -> genres.getChildCount() == 8);
        // Every chip whose tag_label reads the genre is clicked. The loop does not stop at the
        // first match.
        for (int i = 0; i < genres.getChildCount(); i++) {
            TextView label = genres.getChildAt(i).findViewById(R.id.tag_label);
            if (label.getText().toString().equals("Драма")) {
                genres.getChildAt(i).performClick();
            }
        }

        // The filtered grid reloads asynchronously, so the test polls until it holds exactly this
        // set of drama films.
        await(() -> new HashSet<>(posterIds(grid)).equals(ids(101, 103, 104, 109, 112, 113)));
        // The tags button takes the chosen genre's name as its text.
        assertEquals("Драма", ((TextView) tags.findViewById(R.id.tags_button)).getText().toString());
    }

    @Test
    public void aPushLaunchOpensEverythingNewestFirst() {
        // The intent names SplashActivity explicitly and carries the push-marking extra.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("google.message_id", "42");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        // One second of main-looper time lets the splash's delay pass before the started
        // TagActivity is picked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TagActivity tags = next(splash, TagActivity.class);

        RecyclerView grid = tags.findViewById(R.id.films_rv);
        // Seventeen ids means every page for this content was loaded, serials included.
        await(() -> posterIds(grid).size() == 17);
        assertEquals("Новинки", tags.getSupportActionBar().getTitle().toString());
    }

    /**
     * Turns ids into decimal strings, so they compare equal to the strings that posterIds returns.
     */
    private static Set<String> ids(long... ids) {
        Set<String> set = new HashSet<>();
        for (long id : ids) set.add(String.valueOf(id));
        return set;
    }
}
