package com.tortetec.peersremote.domain.tv;

import static org.junit.Assert.assertEquals;

import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.entity.tv.TvBoxRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Volume steps on the stand-in box, whose volume runs 0..100: a step is 5 and stops at the ends.
 */
@RunWith(RobolectricTestRunner.class)
public class TvCommandExtensionsTest {
    @Rule
    public final TvBoxRule rule = new TvBoxRule();

    @Test
    public void stepsByAShareOfTheRangeWithinItsEnds() {
        rule.connect();
        TvCommandExtensions extensions = PeersApp.scope().getInstance(TvCommandExtensions.class);

        // From 30, one step up answers 0.35 and the box reads 35; one step down returns to 0.30.
        assertEquals(0.35f, extensions.adjustVolume(true).toBlocking().first(), 0.001f);
        assertEquals(35, rule.box.volume());
        assertEquals(0.30f, extensions.adjustVolume(false).toBlocking().first(), 0.001f);

        // After setting 0.98 directly, one step up is capped at 1 rather than 1.03, and the box
        // reads 100.
        assertEquals(0.98f, extensions.adjustVolume(0.98f).toBlocking().first(), 0.001f);
        assertEquals(1f, extensions.adjustVolume(true).toBlocking().first(), 0.001f);
        assertEquals(100, rule.box.volume());
    }
}
