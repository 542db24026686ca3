/*
 * Builds and posts one ongoing notification with five buttons. Each button is a PendingIntent that
 * broadcasts explicitly to PlaybackNotificationReceiver under its own action name. hide removes
 * the notification by the same id. Calling show again replaces the posted notification instead of
 * adding one, because the id never changes.
 */
package com.tortetec.peersremote.domain.playback_notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.tortetec.peersremote.R;

import javax.inject.Inject;

/**
 * The ongoing notification that remote-controls the TV while it is connected: previous,
 * play/pause, next and two volume steps, each a broadcast to PlaybackNotificationReceiver.
 */
public class PlaybackNotification {
    /**
     * Id of the channel that show registers on Android O and later, and that the builder posts
     * into.
     */
    private static final String CHANNEL_ID = "playback";
    /**
     * Shared by show and hide. A different id in either would leave the notification up or post a
     * second one.
     */
    private static final int NOTIFICATION_ID = 1;
    private static final String ACTION_PREFIX = "com.tortetec.peersremote.ACTION_NOTIFICATION_";

    private final Context context;

    @Inject
    public PlaybackNotification(Context context) {
        this.context = context;
    }

    public void show() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O. On older systems the builder gets the
        // channel id but does not use it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel), NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_connected_48dp)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.sheet_title_connected))
                .setOngoing(true)
                .addAction(R.drawable.ic_control_prev, context.getString(R.string.notification_prev), action("PREV"))
                .addAction(R.drawable.ic_play_pause_blue_48dp, context.getString(R.string.notification_play_pause), action("PLAY_PAUSE"))
                .addAction(R.drawable.ic_control_next, context.getString(R.string.notification_next), action("NEXT"))
                .addAction(R.drawable.ic_control_less_volume, context.getString(R.string.notification_less_volume), action("LESS_VOLUME"))
                .addAction(R.drawable.ic_control_more_volume, context.getString(R.string.notification_more_volume), action("MORE_VOLUME"));
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public void hide() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(NOTIFICATION_ID);
    }

    private PendingIntent action(String name) {
        // Explicit, since newer systems deliver no implicit broadcasts to manifest receivers.
        Intent intent = new Intent(ACTION_PREFIX + name).setClass(context, PlaybackNotificationReceiver.class);
        // FLAG_UPDATE_CURRENT lets a repeated show reuse the existing pending intent.
        // FLAG_IMMUTABLE exists only from Android M, so older systems get 0 for that part.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT
                | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        // The request code is the action name's hash. For example, "PREV" and "NEXT" give two
        // different codes, so the five buttons keep separate pending intents.
        return PendingIntent.getBroadcast(context, name.hashCode(), intent, flags);
    }
}
