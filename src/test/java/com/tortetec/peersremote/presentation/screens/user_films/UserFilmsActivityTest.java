/*
 * Fills the box from TvBoxRule with two favourites and one watched film through TvCommands. It
 * then opens the favourites and history lists from the main screen's side menu and waits until
 * their poster ids match. Favourites must appear as 122 then 103, the order in which they were
 * added on the box.
 */
package com.tortetec.peersremote.presentation.screens.user_films;

import static com.tortetec.peersremote.entity.tv.TvBoxRule.await;
import static com.tortetec.peersremote.presentation.screens.AppScreens.next;
import static com.tortetec.peersremote.presentation.screens.AppScreens.posterIds;

import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.entity.tv.TvBoxRule;
import com.tortetec.peersremote.presentation.screens.AppScreens;
import com.tortetec.peersremote.presentation.screens.main.MainActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServiceServer;

/**
 * Favorites and history: the ids come from the stand-in box, the films from the stand-in films API.
 */
@RunWith(RobolectricTestRunner.class)
public class UserFilmsActivityTest {

    @Rule
    public TvBoxRule tv = new TvBoxRule();

    @Before
    public void setUp() throws Exception {
        ServiceServer.ensureRunning();
    }

    @Test
    public void favoritesAndHistoryListTheBoxFilmsInItsOrder() {
        // The commands need a connected box, so connect runs first. Each call blocks for its first
        // reply, so the box holds all three entries before any screen loads.
        tv.connect();
        TvCommands commands = PeersApp.scope().getInstance(TvCommands.class);
        commands.peersFavoriteAdd(122, "2024-05-25T19:30:00+03:00").toBlocking().first();
        commands.peersFavoriteAdd(103, "2024-05-20T09:15:00+03:00").toBlocking().first();
        // Watching film 105 is what records it in history, which is why it is the only history
        // entry expected.
        commands.watchPeers(105, "magnet:?xt=urn:btih:105").toBlocking().first();

        MainActivity main = AppScreens.start();
        NavigationView menu = main.findViewById(R.id.navigation_view);
        // The same activity class serves both lists; which menu item was chosen decides whether
        // favourites or history load.
        menu.getMenu().performIdentifierAction(R.id.app_nav_favorite, 0);
        RecyclerView favorites = next(main, UserFilmsActivity.class).findViewById(R.id.poster_rv);
        await(() -> posterIds(favorites).equals(Arrays.asList("122", "103")));

        menu.getMenu().performIdentifierAction(R.id.app_nav_history, 0);
        RecyclerView history = next(main, UserFilmsActivity.class).findViewById(R.id.poster_rv);
        await(() -> posterIds(history).equals(Collections.singletonList("105")));
    }
}
