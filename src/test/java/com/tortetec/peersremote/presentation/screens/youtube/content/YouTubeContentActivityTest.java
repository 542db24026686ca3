/*
 * Walks from the splash screen to the main screen, on to the popular YouTube list through the side
 * menu, then to one video's details. Each screen is built from the intent the previous one
 * started, because Robolectric does not launch started activities on its own. The test waits for
 * eight items on the main screen's YouTube row and on the list. It then checks that the first item
 * is the most viewed, with its duration as bottom label, and that choosing position 0 starts
 * YouTubeAfficheActivity with that video's id.
 */
package com.tortetec.peersremote.presentation.screens.youtube.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.entity.tv.TvBoxRule;
import com.tortetec.peersremote.presentation.components.list.PosterAdapter;
import com.tortetec.peersremote.presentation.screens.main.MainActivity;
import com.tortetec.peersremote.presentation.screens.splash.SplashActivity;
import com.tortetec.peersremote.presentation.screens.youtube.affiche.YouTubeAfficheActivity;
import com.tortetec.peersremote.presentation.screens.youtube.container.YouTubeAfficheParams;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.ServiceServer;

@RunWith(RobolectricTestRunner.class)
public class YouTubeContentActivityTest {

    @Test
    public void theSideMenuOpensThePopularVideosAndAVideoOpensItsDetails() throws Exception {
        ServiceServer.ensureRunning();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs whatever the splash screen queued on the main looper within the next second.
        // Starting the main screen must be among it, or there would be no intent to build
        // MainActivity from.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        PosterAdapter mainRow = (PosterAdapter) ((RecyclerView) main.findViewById(R.id.main_youtube_rv)).getAdapter();
        TvBoxRule.await(() -> mainRow.getItemCount() == 8);

        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu()
                .performIdentifierAction(R.id.app_nav_youtube, 0);
        Intent listIntent = shadowOf(main).getNextStartedActivity();
        YouTubeContentActivity list = Robolectric.buildActivity(YouTubeContentActivity.class, listIntent).setup().get();
        PosterAdapter adapter = (PosterAdapter) ((RecyclerView) list.findViewById(R.id.poster_rv)).getAdapter();
        TvBoxRule.await(() -> adapter.getItemCount() == 8);
        // Most views first, with the duration as the bottom label.
        assertEquals("Как устроена космическая станция", adapter.getItems().get(0).title());
        assertEquals("1:02:10", adapter.getItems().get(0).bottomTextLabel());

        // Calls the click handler directly, so no laid-out view holder is needed. Idling the main
        // looper then runs any work it queued before the started intent is read.
        list.onYouTubeClicked(0);
        ShadowLooper.idleMainLooper();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(YouTubeAfficheActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Rg0pK3eMz7Q", ((YouTubeAfficheParams) details.getSerializableExtra("YouTubeAffiche.Params")).id());
    }
}
