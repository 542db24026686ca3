package com.tortetec.peersremote.domain.playback_notification;

import static com.tortetec.peersremote.entity.tv.TvBoxRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.entity.tv.TvBoxRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The notification's five buttons, each sent as the system would, change the stand-in box.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackNotificationTest {
    @Rule
    public final TvBoxRule rule = new TvBoxRule();

    @Test
    public void theFiveActionsControlTheBox() throws Exception {
        rule.connect();
        // Only the first emission of the start command is awaited.
        PeersApp.scope().getInstance(TvCommands.class).watchPeers(7, "film-7").toBlocking().first();
        PlaybackNotification notification = PeersApp.scope().getInstance(PlaybackNotification.class);
        notification.show();
        NotificationManager manager = (NotificationManager) PeersApp.instance().getSystemService(Context.NOTIFICATION_SERVICE);
        // The actions come from the first posted notification, and the indexes below depend on
        // their order.
        Notification.Action[] actions = shadowOf(manager).getAllNotifications().get(0).actions;

        // Index 2 steps to the next episode and 0 steps back. Index 1 pauses. Index 3 lowers the
        // volume from 30 to 25, and index 4 raises it again to 30, one step of 5 each way.
        actions[2].actionIntent.send();
        await(() -> rule.box.episode() == 1);
        actions[0].actionIntent.send();
        await(() -> rule.box.episode() == 0);
        actions[1].actionIntent.send();
        await(() -> "paused".equals(rule.box.filmState()));
        actions[3].actionIntent.send();
        await(() -> rule.box.volume() == 25);
        actions[4].actionIntent.send();
        await(() -> rule.box.volume() == 30);

        notification.hide();
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }
}
