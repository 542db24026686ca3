/*
 * Checks the telecast details screen against the service server and the box that TvBoxRule
 * provides. The first test takes channel 2's first telecast at day offset -1 from ScheduleLoader
 * and follows TvDetailsRoute from a bare activity. It then builds the details screen from the
 * intent that route started and expects the title, the channel name and a genre block. Finally it
 * expects one tap to connect and a second to play channel 2 on the box. The second test connects
 * up front, opens channel 1 from the live tab and expects a single tap to play it with no error
 * snackbar. Checks poll through TvBoxRule.await because loading and box replies arrive
 * asynchronously.
 */
package com.tortetec.peersremote.presentation.screens.tv_affiche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.peers_tv.ScheduleLoader;
import com.tortetec.peersremote.entity.media_guide.data.Telecast;
import com.tortetec.peersremote.entity.tv.TvBoxRule;
import com.tortetec.peersremote.presentation.route.TvDetailsRoute;
import com.tortetec.peersremote.presentation.screens.AppScreens;
import com.tortetec.peersremote.presentation.screens.tv.container.TvContainerActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServiceServer;

/**
 * Details of yesterday's first telecast of "Кино 24" (an archive channel) from the service
 * stand-in, watched on the stand-in box; and a live channel, from the launcher's TV section.
 */
@RunWith(RobolectricTestRunner.class)
public class TvAfficheActivityTest {

    /**
     * boxRule.box reports what the box was told to play (its channelId), which the tests poll
     * after each tap.
     */
    @Rule
    public TvBoxRule boxRule = new TvBoxRule();

    @Before
    public void setUp() throws Exception {
        ServiceServer.ensureRunning();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTelecastAndWatchesItOnTheBoxAfterConnecting() {
        // Day offset -1 asks for the previous day's schedule, and get(0) takes its first telecast,
        // whose title the screen must then show.
        Telecast telecast = PeersApp.scope().getInstance(ScheduleLoader.class)
                .schedule(2, -1).toBlocking().single().get(0);
        // The bare Activity only launches the route. The details screen is then built from the
        // intent the route started, as the system would start it.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        new TvDetailsRoute(TvAfficheParams.telecast(2L, telecast)).follow(home);
        Activity activity = Robolectric.buildActivity(TvAfficheActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        TvBoxRule.await(() -> text(activity, R.id.title_tv).equals(telecast.title())
                && text(activity, R.id.toolbar_title).equals("Кино 24"));
        ViewGroup blocks = activity.findViewById(R.id.info_blocks);
        TvBoxRule.await(() -> blocks.findViewById(R.id.info_block_title_tv) != null);
        assertEquals("Кино", ((TextView) blocks.findViewById(R.id.info_block_title_tv)).getText().toString());
        // The label turning the accent colour is the sign that the button can act, so every tap
        // below waits for it first.
        int available = ContextCompat.getColor(activity, R.color.app_accent);
        TvBoxRule.await(() -> ((TextView) activity.findViewById(R.id.btn_label)).getCurrentTextColor() == available);

        // without a connection the first tap connects to the chosen box, the next one watches
        activity.findViewById(R.id.btn).performClick();
        TvBoxRule.await(() -> PeersApp.scope().getInstance(com.tortetec.peersremote.domain.tv.TvConnection.class).isConnected());
        // Only once the connection is up does this second tap send the watch command.
        activity.findViewById(R.id.btn).performClick();

        TvBoxRule.await(() -> Long.valueOf(2).equals(boxRule.box.channelId()));
        // what the box plays shows in the panel header
        TvBoxRule.await(() -> text(activity, R.id.sheet_header_title).equals(telecast.title())
                && text(activity, R.id.sheet_header_subtitle).equals("Кино 24"));
    }

    @Test
    public void watchesALiveChannelFromTheLiveTabOnTheBoxWithoutAnError() {
        // With the box already connected, the single tap below is expected to play at once rather
        // than connect.
        boxRule.connect();
        TvContainerActivity tv = AppScreens.tvSection();
        ((ViewPager) tv.findViewById(R.id.view_pager)).setCurrentItem(0);
        AppScreens.loadedChannels(tv, R.id.poster_rv).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity activity = AppScreens.next(tv, TvAfficheActivity.class);
        int available = ContextCompat.getColor(activity, R.color.app_accent);
        TvBoxRule.await(() -> ((TextView) activity.findViewById(R.id.btn_label)).getCurrentTextColor() == available);

        activity.findViewById(R.id.btn).performClick();
        TvBoxRule.await(() -> Long.valueOf(1).equals(boxRule.box.channelId())
                && text(activity, R.id.sheet_header_subtitle).equals("Первый городской"));
        // The await serves only as a one-second pause. snackbar_text exists only while a snackbar
        // is shown, so null afterwards means the reply raised no error.
        long end = System.currentTimeMillis() + 1000;
        TvBoxRule.await(() -> System.currentTimeMillis() > end); // the command's reply comes through
        assertNull(activity.findViewById(R.id.snackbar_text));
    }
}
