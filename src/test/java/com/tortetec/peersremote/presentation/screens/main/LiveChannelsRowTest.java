/*
 * Starts at the launcher, goes through the splash into the main screen, and checks the live
 * channels row against data from ServiceServer. The test waits for six cards and compares the
 * first card's caption with the telecast that TelecastLoader reports for channel 1. A click on
 * that card should start a live TvAfficheActivity for channel 1. A second test maps the loaded
 * channels to posters and checks that the first poster, which carries progress, can be written
 * with Java serialization.
 */
package com.tortetec.peersremote.presentation.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.peers_tv.ChannelLoader;
import com.tortetec.peersremote.domain.peers_tv.TelecastLoader;
import com.tortetec.peersremote.entity.tv.TvBoxRule;
import com.tortetec.peersremote.presentation.data.Poster;
import com.tortetec.peersremote.presentation.mapper.PosterChannelMapper;
import com.tortetec.peersremote.presentation.screens.splash.SplashActivity;
import com.tortetec.peersremote.presentation.screens.tv_affiche.TvAfficheActivity;
import com.tortetec.peersremote.presentation.screens.tv_affiche.TvAfficheParams;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.ServiceServer;

/**
 * The main screen's live channels row, from the launcher, against the service stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveChannelsRowTest {

    @Before
    public void setUp() throws Exception {
        // Both tests read channel and telecast data from ServiceServer, so it is brought up before
        // each test.
        ServiceServer.ensureRunning();
    }

    @Test
    public void showsWhatThePlaylistChannelsAirNowAndOpensTheLiveDetails() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper by one second so the splash's delayed step can start the next
        // activity. Without this, getNextStartedActivity below would return null.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The main screen is built from the exact intent the splash started, so any extras the
        // splash set reach MainActivity.
        Activity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();

        RecyclerView row = main.findViewById(R.id.main_tv_rv);
        // Waits until the adapter holds six items, the number of playlist channels this test
        // expects.
        TvBoxRule.await(() -> row.getAdapter().getItemCount() == 6);
        // RecyclerView binds no view holders until it is measured and laid out. The wide
        // 4000-pixel bounds make sure position 0 is bound before it is looked up.
        row.measure(0, 0);
        row.layout(0, 0, 4000, 1000);
        // The expected caption comes from the same TelecastLoader that PeersApp's scope supplies,
        // blocking for the single current telecast of channel 1, so no programme title is written
        // into the test.
        String airing = PeersApp.scope().getInstance(TelecastLoader.class)
                .getCurrentTelecast(1).toBlocking().single().title();
        RecyclerView.ViewHolder first = row.findViewHolderForAdapterPosition(0);
        assertEquals(airing, ((TextView) first.itemView.findViewById(R.id.poster_tv)).getText().toString());

        first.itemView.performClick();
        // The click starts the next activity asynchronously, so the test polls until one is
        // pending.
        TvBoxRule.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TvAfficheActivity.class.getName(), next.getComponent().getClassName());
        // The parameters arrive as a Serializable extra under "TvAffiche.Params". The test expects
        // live mode for channel 1, the first card's channel.
        TvAfficheParams params = (TvAfficheParams) next.getSerializableExtra("TvAffiche.Params");
        assertTrue(params.isLive());
        assertEquals(Long.valueOf(1), params.channelId());
    }

    @Test
    public void aLiveChannelPosterWithItsProgressSerializes() throws Exception {
        ChannelLoader loader = PeersApp.scope().getInstance(ChannelLoader.class);
        // Takes the first emission of all channel ids, loads those channels, maps them with
        // PosterChannelMapper and keeps the first poster.
        Poster poster = new PosterChannelMapper().map(loader.channels(
                loader.allChannelIds().toBlocking().first()).toBlocking().first()).get(0);
        // progress must be set, or the write below would not cover the progress field.
        assertNotNull(poster.progress());

        // writeObject throws NotSerializableException if any object reachable from the poster is
        // not serializable, and that exception fails the test.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(poster);
    }
}
