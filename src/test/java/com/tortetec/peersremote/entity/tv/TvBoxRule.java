package com.tortetec.peersremote.entity.tv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.tv.TvConnection;
import com.tortetec.peersremote.domain.tv.TvDiscovery;
import com.tortetec.peersremote.entity.tv.data.Tv;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

import stubs.box.TvBox;

/**
 * Starts the stand-in box on a free port and makes it the app's chosen TV, as a typed address
 * would (127.0.0.1 and the port); stops both afterwards.
 */
public class TvBoxRule extends ExternalResource {
    public TvBox box;

    @Override
    protected void before() throws Throwable {
        box = new TvBox(0);
        Tv tv = new Tv();
        tv.setNetworkName("127.0.0.1:" + box.port());
        tv.setHost("127.0.0.1");
        tv.setPort(box.port());
        PeersApp.scope().getInstance(TvDiscovery.class).choose(tv);
    }

    @Override
    protected void after() {
        TvConnection connection = PeersApp.scope().getInstance(TvConnection.class);
        if (connection.isConnected()) {
            connection.disconnect();
        }
        try {
            box.close();
        } catch (Exception ignored) {
        }
    }

    public TvConnection connect() {
        TvConnection connection = PeersApp.scope().getInstance(TvConnection.class);
        connection.connect().toBlocking().first();
        return connection;
    }

    /**
     * Runs the main looper until the condition holds, for up to 15 s; its clock moves on meanwhile,
     * so animations and delayed work run too.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
