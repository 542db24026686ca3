package com.tortetec.peersremote.domain.tv;

import static org.junit.Assert.assertEquals;

import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.entity.tv.data.Tv;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.box.TvBox;

/**
 * Volume steps on the stand-in box, whose volume runs 0..100: a step is 5 and stops at the ends.
 */
@RunWith(RobolectricTestRunner.class)
public class TvCommandExtensionsTest {
    private TvBox box;
    private TvConnection connection;
    private TvCommandExtensions extensions;

    @Before
    public void setUp() throws Exception {
        box = new TvBox(0);
        Tv tv = new Tv();
        tv.setNetworkName("box");
        tv.setHost("127.0.0.1");
        tv.setPort(box.port());
        PeersApp.scope().getInstance(TvDiscovery.class).choose(tv);
        connection = PeersApp.scope().getInstance(TvConnection.class);
        connection.connect().toBlocking().first();
        extensions = PeersApp.scope().getInstance(TvCommandExtensions.class);
    }

    @After
    public void tearDown() throws Exception {
        connection.disconnect();
        box.close();
    }

    @Test
    public void stepsByAShareOfTheRangeWithinItsEnds() {
        assertEquals(0.35f, step(true), 0.001f);
        assertEquals(35, box.volume());
        assertEquals(0.30f, step(false), 0.001f);

        assertEquals(0.98f, extensions.adjustVolume(0.98f).toBlocking().first(), 0.001f);
        assertEquals(98, box.volume());
        assertEquals(1f, step(true), 0.001f);
        assertEquals(100, box.volume());
    }

    private float step(boolean louder) {
        return extensions.adjustVolume(louder).toBlocking().first();
    }
}
