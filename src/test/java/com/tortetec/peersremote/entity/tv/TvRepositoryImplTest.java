package com.tortetec.peersremote.entity.tv;

import static com.tortetec.peersremote.entity.tv.TvBoxRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.entity.tv.data.message.Result;
import com.tortetec.peersremote.entity.tv.data.message.command.DeviceSetVolumeCommand;
import com.tortetec.peersremote.entity.tv.data.message.result.FailedResult;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Getting the connection back, against the stand-in box: after the box drops the phone, and after
 * it forgets the phone's registration.
 */
@RunWith(RobolectricTestRunner.class)
public class TvRepositoryImplTest {
    @Rule
    public final TvBoxRule rule = new TvBoxRule();
    private TvRepository repository;

    @Before
    public void setUp() {
        rule.connect();
        repository = PeersApp.scope().getInstance(TvRepository.class);
    }

    @Test
    public void reconnectsAfterTheBoxDropsThePhone() {
        rule.box.dropConnections();
        await(() -> repository.isConnected() && rule.box.registrations() == 2);

        assertTrue(send(new DeviceSetVolumeCommand(40)).isCompleted());
        assertEquals(40, rule.box.volume());
    }

    @Test
    public void registersAgainWhenTheBoxForgetsThePhone() {
        rule.box.forgetClients();

        Result refused = send(new DeviceSetVolumeCommand(40));
        assertEquals(401, ((FailedResult) refused).getPayload().errorCode);
        await(() -> repository.isConnected() && rule.box.registrations() == 2);

        assertTrue(send(new DeviceSetVolumeCommand(40)).isCompleted());
        assertEquals(40, rule.box.volume());
    }

    private Result send(DeviceSetVolumeCommand command) {
        return repository.sendCommand(command).toBlocking().first();
    }
}
