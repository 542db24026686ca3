package com.tortetec.peersremote.entity.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.tv.TvDiscovery;
import com.tortetec.peersremote.entity.tv.data.Tv;
import com.tortetec.peersremote.entity.tv.data.message.Result;
import com.tortetec.peersremote.entity.tv.data.message.command.DeviceSetVolumeCommand;
import com.tortetec.peersremote.entity.tv.data.message.result.FailedResult;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.observers.TestSubscriber;
import stubs.box.TvBox;

/**
 * Getting the connection back, against the stand-in box: after the box drops the phone, and after
 * it forgets the phone's registration.
 */
@RunWith(RobolectricTestRunner.class)
public class TvRepositoryImplTest {
    private TvBox box;
    private TvRepository repository;

    @Before
    public void setUp() throws Exception {
        box = new TvBox(0);
        repository = PeersApp.scope().getInstance(TvRepository.class);
        Tv tv = new Tv();
        tv.setNetworkName("127.0.0.1:" + box.port());
        tv.setHost("127.0.0.1");
        tv.setPort(box.port());
        PeersApp.scope().getInstance(TvDiscovery.class).choose(tv);
    }

    @After
    public void tearDown() throws Exception {
        if (repository.isConnected()) {
            repository.disconnect();
        }
        box.close();
    }

    @Test
    public void reconnectsAfterTheBoxDropsThePhone() {
        connect();
        box.dropConnections();
        await(() -> repository.isConnected() && box.registeredClients() == 1);

        assertTrue(send(new DeviceSetVolumeCommand(40)).isCompleted());
        assertEquals(40, box.volume());
    }

    @Test
    public void registersAgainWhenTheBoxForgetsThePhone() {
        connect();
        box.forgetClients();

        Result refused = send(new DeviceSetVolumeCommand(40));
        assertEquals(401, ((FailedResult) refused).getPayload().errorCode);
        await(() -> box.registeredClients() == 1);

        assertTrue(send(new DeviceSetVolumeCommand(40)).isCompleted());
        assertEquals(40, box.volume());
    }

    private void connect() {
        TestSubscriber<Tv> connect = new TestSubscriber<>();
        repository.connect().subscribe(connect);
        connect.awaitTerminalEvent(10, TimeUnit.SECONDS);
        connect.assertValueCount(1);
        assertTrue(repository.isConnected());
    }

    private Result send(DeviceSetVolumeCommand command) {
        return repository.sendCommand(command).toBlocking().first();
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
