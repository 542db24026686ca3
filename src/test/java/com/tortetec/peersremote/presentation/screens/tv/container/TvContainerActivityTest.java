/*
 * Drives the TV section under Robolectric against the running ServiceServer. One test checks that
 * the live tab's first poster shows the title TelecastLoader reports airing on channel 1, and that
 * tapping it starts TvAfficheActivity with live params for that channel. The other stars the third
 * channel, reopens the section and expects that channel listed first, readable against its
 * background, and opening channel 3's details. Before each test, setUp starts the server if needed
 * and wipes the channel_stars preferences, so a star set in one test never leaks into the next.
 */
package com.tortetec.peersremote.presentation.screens.tv.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.peers_tv.TelecastLoader;
import com.tortetec.peersremote.entity.tv.TvBoxRule;
import com.tortetec.peersremote.presentation.screens.AppScreens;
import com.tortetec.peersremote.presentation.screens.tv_affiche.TvAfficheActivity;
import com.tortetec.peersremote.presentation.screens.tv_affiche.TvAfficheParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServiceServer;

/**
 * The TV section, opened from the launcher and the side menu, against the service stand-in (six
 * playlist channels).
 */
@RunWith(RobolectricTestRunner.class)
public class TvContainerActivityTest {

    @Before
    public void setUp() throws Exception {
        ServiceServer.ensureRunning();
        // Stars live in the channel_stars preferences, and commit writes synchronously, so the
        // file is empty before any screen of the test reads it.
        PeersApp.instance().getSharedPreferences("channel_stars", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so call this once per tap. Callers
     * first wait with peekNextStartedActivity, which leaves the intent queued.
     */
    private static TvAfficheParams openedAffiche(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TvAfficheActivity.class.getName(), next.getComponent().getClassName());
        return (TvAfficheParams) next.getSerializableExtra("TvAffiche.Params");
    }

    @Test
    public void liveTabShowsWhatChannelsAirNowAndOpensTheLiveDetails() {
        Activity activity = AppScreens.tvSection();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(0);
        // Page 0 of the pager is the live tab, and its poster list is read only after its channels
        // have loaded.
        RecyclerView posters = AppScreens.loadedChannels(activity, R.id.poster_rv);

        // The expected title comes from the same loader the screen uses, blocking for its single
        // emission, so the assertion holds whatever the server's schedule says right now.
        String airing = PeersApp.scope().getInstance(TelecastLoader.class)
                .getCurrentTelecast(1).toBlocking().single().title();
        RecyclerView.ViewHolder first = posters.findViewHolderForAdapterPosition(0);
        assertEquals(airing, ((TextView) first.itemView.findViewById(R.id.poster_tv)).getText().toString());

        // The click starts the details screen asynchronously, hence the wait on
        // peekNextStartedActivity before the intent is taken.
        first.itemView.performClick();
        TvBoxRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        TvAfficheParams params = openedAffiche(activity);
        assertTrue(params.isLive());
        assertEquals(Long.valueOf(1), params.channelId());
    }

    @Test
    public void channelsTabKeepsStarsOnThePhoneAndListsStarredFirst() {
        RecyclerView channels = AppScreens.loadedChannels(AppScreens.tvSection(), R.id.starred_rv);
        // Position 2 is the third channel. Starring it should move it to the top on the next
        // opening, and its id is 3, which the last assertion checks.
        channels.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.star_img).performClick();

        // A new section instance proves the star outlived the first screen and was read back from
        // the preferences.
        Activity again = AppScreens.tvSection();
        RecyclerView starredFirst = AppScreens.loadedChannels(again, R.id.starred_rv);
        RecyclerView.ViewHolder first = starredFirst.findViewHolderForAdapterPosition(0);
        assertEquals("Новости 24", ((TextView) first.itemView.findViewById(R.id.title_tv)).getText().toString());
        // readable: the channel's name on the window, the title on the bar
        assertReadable(first.itemView.findViewById(R.id.title_tv), again.getWindow().getDecorView());
        // Only the bar's TextView children, such as its title, are checked, each against the bar's
        // own background.
        Toolbar bar = again.findViewById(R.id.toolbar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof TextView) {
                assertReadable(bar.getChildAt(i), bar);
            }
        }

        first.itemView.performClick();
        TvBoxRule.await(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(Long.valueOf(3), openedAffiche(again).channelId());
    }

    /**
     * The background must be a plain ColorDrawable or the cast throws. 4.5 is the WCAG minimum
     * contrast for normal text, where ColorUtils computes (L1+0.05)/(L2+0.05) from relative
     * luminances, so black on white gives 21.
     */
    private static void assertReadable(View text, View on) {
        int background = ((ColorDrawable) on.getBackground()).getColor();
        assertTrue(ColorUtils.calculateContrast(((TextView) text).getCurrentTextColor(), background) > 4.5);
    }
}
