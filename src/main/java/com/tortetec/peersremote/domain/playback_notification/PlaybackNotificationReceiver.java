/*
 * Turns taps on the playback notification's buttons into TV commands. Each broadcast's action
 * string is matched against five known actions, and the matching handler call runs on the IO
 * scheduler. Its outcome is logged on the main thread. The handler is fetched from the application
 * scope on first use and kept in a field for later broadcasts to the same receiver instance.
 */
package com.tortetec.peersremote.domain.playback_notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tortetec.peersremote.app.AppLog;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.playback_notification.action_handler.PlaybackNotificationHandler;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlaybackNotificationReceiver extends BroadcastReceiver {
    private PlaybackNotificationHandler commandHandler;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Manifest-declared receivers are created by the system through the no-argument
        // constructor, which may come before the application's scope exists, so the handler is
        // looked up from the application scope on the first broadcast instead of being injected.
        if (commandHandler == null) {
            commandHandler = PeersApp.scope().getInstance(PlaybackNotificationHandler.class);
        }
        AppLog.i("Notification command: " + intent.getAction());
        // goAsync lets onReceive return while the command keeps running. The returned
        // PendingResult is finished from the error or completion callback, never from onNext, so
        // it is finished only once per broadcast.
        PendingResult pendingResult = goAsync();
        commandFrom(intent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> AppLog.i("Notification command completed: " + result),
                        error -> {
                            AppLog.e("Notification command failed: " + error);
                            pendingResult.finish();
                        },
                        pendingResult::finish);
    }

    private Observable<Boolean> commandFrom(Intent intent) {
        String command = intent.getAction();
        // An unrecognised action yields Observable.empty(), which completes at once with no value,
        // so the completion callback still finishes the pending broadcast. The handler's methods
        // turn their own errors into false, so a failed command is usually logged as "completed:
        // false".
        return command.equals("com.tortetec.peersremote.ACTION_NOTIFICATION_PLAY_PAUSE") ?
                commandHandler.playPause() :
                command.equals("com.tortetec.peersremote.ACTION_NOTIFICATION_PREV") ?
                        commandHandler.prev() :
                        command.equals("com.tortetec.peersremote.ACTION_NOTIFICATION_NEXT") ?
                                commandHandler.next() :
                                command.equals("com.tortetec.peersremote.ACTION_NOTIFICATION_LESS_VOLUME") ?
                                        commandHandler.lessVolume() :
                                        command.equals("com.tortetec.peersremote.ACTION_NOTIFICATION_MORE_VOLUME") ?
                                                commandHandler.moreVolume() :
                                                Observable.empty();
    }
}
