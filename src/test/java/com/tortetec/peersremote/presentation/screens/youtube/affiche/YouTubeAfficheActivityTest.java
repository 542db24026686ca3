/*
 * Opens the YouTube details screen for one video id against the service server, with the box from
 * TvBoxRule already connected. It checks the title, the duration text and the first related video,
 * then taps play. The box's YouTube state turning "playing" proves the command reached it. The
 * test first waits until the title has text and the related list has an adapter, since both load
 * asynchronously.
 */
package com.tortetec.peersremote.presentation.screens.youtube.affiche;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.entity.tv.TvBoxRule;
import com.tortetec.peersremote.presentation.components.list.PosterAdapter;
import com.tortetec.peersremote.presentation.screens.youtube.container.YouTubeAfficheParams;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ServiceServer;

@RunWith(RobolectricTestRunner.class)
public class YouTubeAfficheActivityTest {
    @Rule
    public final TvBoxRule rule = new TvBoxRule();

    @Test
    public void showsTheVideoWithRelatedOnesAndPlaysItOnTheBox() throws Exception {
        ServiceServer.ensureRunning();
        // The box is connected before the screen opens, so the play tap is expected to reach it
        // directly.
        rule.connect();
        YouTubeAfficheActivity activity = Robolectric.buildActivity(YouTubeAfficheActivity.class,
                YouTubeAfficheActivity.getCallingIntent(RuntimeEnvironment.getApplication(),
                        new YouTubeAfficheParams("qF3xA9kLm2P"))).setup().get();
        TextView title = activity.findViewById(R.id.youtube_title);
        RecyclerView related = activity.findViewById(R.id.youtube_related_rv);
        TvBoxRule.await(() -> title.length() > 0 && related.getAdapter() != null);

        assertEquals("Как испечь хлеб дома", title.getText().toString());
        // The duration shows as minutes and seconds with no hour part, so twelve minutes thirty
        // seconds reads 12:30.
        assertEquals("12:30", ((TextView) activity.findViewById(R.id.youtube_duration)).getText().toString());
        assertEquals("Хлеб на закваске: второй урок", ((PosterAdapter) related.getAdapter()).getItems().get(0).title());

        activity.findViewById(R.id.btn).performClick();
        TvBoxRule.await(() -> "playing".equals(rule.box.youTubeState()));
    }
}
