/*
 * Exercises the TV repository against a TvBox that TvBoxRule starts and selects for each test. Two
 * tests connect in setUp, break the link from the box's side, and then wait, running the main
 * looper, until the repository is connected again and the box has seen a second registration; a
 * volume command then shows that commands get through. The third test uses a repository that has
 * never connected.
 */
package com.tortetec.peersremote.entity.tv;

import static com.tortetec.peersremote.entity.tv.TvBoxRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.entity.tv.data.message.Result;
import com.tortetec.peersremote.entity.tv.data.message.command.DeviceSetVolumeCommand;
import com.tortetec.peersremote.entity.tv.data.message.result.FailedResult;
import com.tortetec.peersremote.entity.tv.error.ConnectionClosedException;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.observers.TestSubscriber;

/**
 * Getting the connection back, against the stand-in box: after the box drops the phone, and after
 * it forgets the phone's registration; and a repository used before its first connect.
 */
@RunWith(RobolectricTestRunner.class)
public class TvRepositoryImplTest {
    /**
     * The rule must have started the box and chosen it as the TV before setUp connects.
     */
    @Rule
    public final TvBoxRule rule = new TvBoxRule();
    private TvRepository repository;

    @Before
    public void setUp() {
        // Connects once, so the box has counted one registration before each test starts.
        rule.connect();
        repository = PeersApp.scope().getInstance(TvRepository.class);
    }

    @Test
    public void reconnectsAfterTheBoxDropsThePhone() {
        rule.box.dropConnections();
        // Two registrations means the first one plus the one made after reconnecting.
        await(() -> repository.isConnected() && rule.box.registrations() == 2);

        assertTrue(send(new DeviceSetVolumeCommand(40)).isCompleted());
        assertEquals(40, rule.box.volume());
    }

    @Test
    public void registersAgainWhenTheBoxForgetsThePhone() {
        rule.box.forgetClients();

        // The first command after the box forgets the phone is refused with error code 401; the
        // repository then registers again without the test asking it to.
        Result refused = send(new DeviceSetVolumeCommand(40));
        assertEquals(401, ((FailedResult) refused).getPayload().errorCode);
        await(() -> repository.isConnected() && rule.box.registrations() == 2);

        assertTrue(send(new DeviceSetVolumeCommand(40)).isCompleted());
        assertEquals(40, rule.box.volume());
    }

    @Test
    public void beforeAnyConnectCommandsFailAndClosingsOfTheLaterInterfaceArrive() throws Exception {
        // Taken from the scope by its implementation class, and disconnect is called on it before
        // any connect.
        TvRepository fresh = PeersApp.scope().getInstance(TvRepositoryImpl.class);
        fresh.disconnect();
        TestSubscriber<ConnectionClosedException> closings = new TestSubscriber<>();
        // Subscribed before connect, so closings of the interface made by the later connect still
        // reach this subscriber.
        fresh.receiveClosings().subscribe(closings);
        TestSubscriber<Result> sent = new TestSubscriber<>();
        fresh.sendCommand(new DeviceSetVolumeCommand(40)).subscribe(sent);
        // With no connection, a command fails at once with ConnectionClosedException.
        sent.assertError(ConnectionClosedException.class);

        fresh.connect().toBlocking().first();
        // Closing the box after connecting is what produces the closing event.
        rule.box.close();
        // The reconnect gives up after its 10 s timeout.
        assertTrue(closings.awaitValueCount(1, 30, TimeUnit.SECONDS));
    }

    /**
     * Blocks until the first result of one command arrives.
     */
    private Result send(DeviceSetVolumeCommand command) {
        return repository.sendCommand(command).toBlocking().first();
    }
}
