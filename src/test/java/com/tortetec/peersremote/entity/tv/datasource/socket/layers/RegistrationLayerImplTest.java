/*
 * Tests the registration layer on top of the real mapper, socket and NSD layers, talking to a
 * TvBox on a free port. Discovery is skipped by setting the box's address on the NSD layer
 * directly. Heartbeats run on a main-looper Handler, so the tests move time forward with the
 * Robolectric looper instead of sleeping.
 */
package com.tortetec.peersremote.entity.tv.datasource.socket.layers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.tortetec.peersremote.entity.tv.dto.NetworkAddress;
import com.tortetec.peersremote.entity.tv.error.ConnectionClosedException;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.observers.TestSubscriber;
import stubs.box.TvBox;

@RunWith(RobolectricTestRunner.class)
public class RegistrationLayerImplTest {
    private TvBox box;
    private RegistrationLayer layer;

    @Before
    public void setUp() throws Exception {
        box = new TvBox(0);
        // The first argument is null; the address set on the next line takes the place of
        // discovery.
        NsdLayer nsdLayer = new NsdLayerImpl(null, "box");
        nsdLayer.setAddress(new NetworkAddress("127.0.0.1", box.port()));
        // The Handler on the main looper is the one that idleFor drives in the tests below.
        layer = new RegistrationLayerImpl(new Handler(Looper.getMainLooper()),
                new MapperLayerImpl(new SocketLayerImpl(nsdLayer), new Gson()));
    }

    @After
    public void tearDown() throws Exception {
        layer.disconnect();
        box.close();
    }

    @Test
    public void aRefusedRegistrationIsNoConnection() {
        box.setAcceptConnect(false);

        // A refused registration makes connect emit null rather than fail; the layer then stays
        // disconnected and send emits false.
        assertNull(layer.connect(5000).toBlocking().first());
        assertFalse(layer.isConnected());
        assertFalse(layer.send(new com.tortetec.peersremote.entity.tv.data.message.command.PeersPlayCommand()).toBlocking().first());
    }

    @Test
    public void anUnansweredHeartbeatEndsTheRegistration() {
        // Registration succeeds within a 5000 timeout.
        assertNotNull(layer.connect(5000).toBlocking().first());
        TestSubscriber<ConnectionClosedException> closings = new TestSubscriber<>();
        layer.closeEvents().subscribe(closings);
        box.setAnswerHeartbeats(false);

        // After 5 s of looper time with no heartbeat answers, the layer is still connected and has
        // sent no closing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(layer.isConnected());
        closings.assertNoValues();

        // By 10 s it has closed with exactly one closing event, so the limit for unanswered
        // heartbeats lies between 5 and 10 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(layer.isConnected());
        closings.assertValueCount(1);
    }
}
