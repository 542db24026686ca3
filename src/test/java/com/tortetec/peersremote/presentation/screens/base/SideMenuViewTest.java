/*
 * Opens the main screen directly from its calling intent and follows each side menu item. Each
 * item is checked against the screen it starts, or against null if it starts none. With no TV
 * connected, the favourites item opens the bottom panel in full instead of a list.
 */
package com.tortetec.peersremote.presentation.screens.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.components.view.bottom_view.BottomPanelLayout;
import com.tortetec.peersremote.presentation.screens.intro.IntroActivity;
import com.tortetec.peersremote.presentation.screens.main.MainActivity;
import com.tortetec.peersremote.presentation.screens.tags.activity.TagActivity;
import com.tortetec.peersremote.presentation.screens.tv.container.TvContainerActivity;
import com.tortetec.peersremote.presentation.screens.youtube.content.YouTubeContentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SideMenuViewTest {

    @Before
    public void startServiceStandIn() throws Exception {
        stubs.server.ServiceServer.ensureRunning();
    }

    @Test
    public void eachItemFollowsItsRouteAndUserListsAskForAConnectionFirst() {
        // Built from its calling intent directly, so the splash screen is skipped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.getCallingIntent(org.robolectric.RuntimeEnvironment.getApplication())).setup().get();

        assertEquals(TagActivity.class.getName(), follow(main, R.id.app_nav_films));
        assertEquals(TagActivity.class.getName(), follow(main, R.id.app_nav_series));
        assertEquals(TvContainerActivity.class.getName(), follow(main, R.id.app_nav_tv));
        assertEquals(YouTubeContentActivity.class.getName(), follow(main, R.id.app_nav_youtube));
        assertEquals(IntroActivity.class.getName(), follow(main, R.id.app_nav_help));
        // The checked item (this screen) goes nowhere.
        assertNull(follow(main, R.id.app_nav_main));

        // No TV is connected: the favourites open the bottom panel instead of their list.
        assertNull(follow(main, R.id.app_nav_favorite));
        // The components accessor gives the panel, whose state shows the request for a connection.
        assertEquals(BottomPanelLayout.State.FULL, main.components().bottomView().getState());
    }

    /**
     * Runs the item's action and idles the main looper so any posted navigation happens. Then it
     * takes the next started screen's class name, removing it from the queue, or returns null.
     */
    private static String follow(MainActivity activity, int itemId) {
        NavigationView navigationView = activity.findViewById(R.id.navigation_view);
        navigationView.getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
