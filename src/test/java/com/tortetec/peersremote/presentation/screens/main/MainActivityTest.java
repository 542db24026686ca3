/*
 * Checks the main screen's two banners across several launches within one test. The voice-intro
 * banner shows until its button is pressed, which opens IntroActivity, and stays hidden on later
 * starts. The rate banner stays hidden until launch number MainPresenter.RATE_AFTER_LAUNCHES, then
 * shows until it is closed. Each start() builds a fresh MainActivity, so anything carried between
 * starts is state that the app keeps outside the activity instance.
 */
package com.tortetec.peersremote.presentation.screens.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.screens.intro.IntroActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void startServiceStandIn() throws Exception {
        // ServiceServer is brought up before each test so the main screen's loaders have data to
        // read.
        stubs.server.ServiceServer.ensureRunning();
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void voiceIntroBannerShowsUntilUsedAndOpensTheVoicePage() {
        MainActivity first = start();
        assertEquals(View.VISIBLE, first.findViewById(R.id.voice_intro_layout).getVisibility());

        first.findViewById(R.id.voice_intro_button).performClick();
        // Idles the main looper so the work the click posted runs before the started activity is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(View.GONE, first.findViewById(R.id.voice_intro_layout).getVisibility());

        // A brand-new activity also hides the banner, which shows the pressed state was stored and
        // not only set on the first instance's view.
        assertEquals(View.GONE, start().findViewById(R.id.voice_intro_layout).getVisibility());
    }

    @Test
    public void rateBannerShowsFromTheFifthStartUntilClosed() {
        // Launches 1 through RATE_AFTER_LAUNCHES - 1 must show no rate banner. The test name takes
        // that constant to be five, giving four hidden starts before the fifth.
        for (int i = 1; i < MainPresenter.RATE_AFTER_LAUNCHES; i++) {
            assertEquals(View.GONE, start().findViewById(R.id.rate_layout).getVisibility());
        }
        MainActivity fifth = start();
        assertEquals(View.VISIBLE, fifth.findViewById(R.id.rate_layout).getVisibility());

        fifth.findViewById(R.id.rate_close_button).performClick();
        // The next start hides the banner again, so the close outlives the activity it happened
        // in.
        assertEquals(View.GONE, start().findViewById(R.id.rate_layout).getVisibility());
    }

    /**
     * Builds and fully sets up a new MainActivity from its own calling intent. Each call counts as
     * one more launch for the rate banner.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class, MainActivity.getCallingIntent(context)).setup().get();
    }
}
