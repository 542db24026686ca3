/*
 * Checks the splash screen launched in two ways. From the launcher it shows the version label and
 * starts nothing at once. After one second of main-looper time it starts MainActivity, finishes
 * itself, and the main screen shows its films list. Started with a "google.message_id" extra, it
 * opens TagActivity for mixed content sorted by time.
 */
package com.tortetec.peersremote.presentation.screens.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.entity.films.ContentType;
import com.tortetec.peersremote.entity.films.SortType;
import com.tortetec.peersremote.presentation.screens.main.MainActivity;
import com.tortetec.peersremote.presentation.screens.tags.TagParams;
import com.tortetec.peersremote.presentation.screens.tags.activity.TagActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void startServiceStandIn() throws Exception {
        // ServiceServer is brought up because the main screen built at the end loads films from
        // it.
        stubs.server.ServiceServer.ensureRunning();
    }

    @Test
    public void launcherShowsTheVersionAndAfterItsDelayOpensTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        assertEquals("Версия 3.4", ((TextView) splash.findViewById(R.id.version_label)).getText().toString());
        // Nothing may be started before the delay has passed.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // Advances the main looper by one second, enough for the splash's delay to run out and its
        // posted work to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself once it has started the main screen.
        assertTrue(splash.isFinishing());
        // isShown is true only when the view and all of its ancestors are visible and attached, so
        // this also checks that the films list is not hidden.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.findViewById(R.id.main_films_rv).isShown());
    }

    @Test
    public void launchFromAPushOpensTheTagsScreenWithNewContent() {
        // This extra marks a push launch. TagActivityTest passes a different value and gets the
        // same kind of outcome.
        Intent push = new Intent(Intent.ACTION_MAIN).putExtra("google.message_id", "0:1");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TagActivity.class.getName(), next.getComponent().getClassName());
        // TagParams arrives as a Serializable under "TagActivity.Params". Its contentType and
        // sortType are read as public fields.
        TagParams params = (TagParams) next.getSerializableExtra("TagActivity.Params");
        assertEquals(ContentType.MIX, params.contentType);
        assertEquals(SortType.TIME, params.sortType);
    }
}
