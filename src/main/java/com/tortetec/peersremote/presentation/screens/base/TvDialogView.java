/*
 * Mirrors dialogs raised on the TV as Android alert dialogs while the activity is resumed, and
 * sends the user's choice or cancel back through the TV monitor. On resume it subscribes to shown
 * and hidden dialog events: a shown event builds an AlertDialog with toAlertDialog, records it by
 * dialog id in activeDialogs and shows it, and a hidden event dismisses the matching entry.
 * onPause empties both the map and the subscriptions, so tracked dialogs exist only between resume
 * and pause.
 */
package com.tortetec.peersremote.presentation.screens.base;

import android.support.v7.app.AlertDialog;

import com.annimon.stream.Stream;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.domain.tv.monitor.TvMonitor;
import com.tortetec.peersremote.entity.tv.data.TvDialog;
import com.tortetec.peersremote.presentation.common.ActivityComponent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import toothpick.Toothpick;

public class TvDialogView extends ActivityComponent<AppActivity> {

    @Inject TvMonitor  tvMonitor;
    @Inject TvCommands tvCommands;

    /**
     * Open dialogs keyed by TV dialog id; it is read and written only in main-thread callbacks and
     * lifecycle methods.
     */
    private Map<Long, AlertDialog> activeDialogs = new HashMap<>();

    public TvDialogView(AppActivity activity) {
        super(activity);
        // Injection must happen here, before onResume uses tvMonitor.
        Toothpick.inject(this, PeersApp.scope());
    }

    @Override
    public void onResume() {
        super.onResume();
        subscriptions.add(tvMonitor.dialogs().dialogShown()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(dialog -> {
                        AlertDialog alertDialog;
                        alertDialog = toAlertDialog(dialog);
                        // Recorded by id so that a later hidden event or a user cancel can find
                        // and remove this dialog.
                        activeDialogs.put(dialog.id, alertDialog);
                        alertDialog.show();
                    })
        );

        subscriptions.add(tvMonitor.dialogs().dialogHidden()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dialogId -> {
                    // Hidden events for ids no longer tracked, such as dialogs the user already
                    // cancelled or those cleared on pause, are ignored.
                    if (activeDialogs.containsKey(dialogId)) {
                        AlertDialog alert = activeDialogs.remove(dialogId);
                        alert.dismiss();
                    }
                })
        );
    }

    @Override
    public void onPause() {
        super.onPause();
        // dismiss() does not fire the cancel listener, so no cancel is sent to the TV. Dialogs
        // still open on the TV come back with the active-dialog snapshot on resume.
        Stream.of(activeDialogs)
                .map(Map.Entry::getValue)
                .forEach(alert -> alert.dismiss());
        activeDialogs.clear();
        // Each resume adds its subscriptions again, so they are cleared here to keep them from
        // piling up across pause and resume.
        subscriptions.clear();
    }

    /**
     * Sends the chosen option index; errors become null so they never reach subscribe(), which has
     * no error handler, and the result is discarded.
     */
    private void sendDialogSelect(long dialogId, int pos){
        subscriptions.add(tvMonitor.dialogs().dialogSelect(dialogId, pos)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(err -> null) // ignore error
                .subscribe());
    }
    /**
     * Same error handling as sendDialogSelect, but reports that the user cancelled the dialog.
     */
    private void sendDialogCancel(long dialogId){
        subscriptions.add(tvMonitor.dialogs().dialogCancel(dialogId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(err -> null) // ignore error
                .subscribe());
    }

    private AlertDialog toAlertDialog(TvDialog dialog){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(dialog.title)
                .setCancelable(dialog.cancelable)
                .setOnCancelListener(di -> {
                    sendDialogCancel(dialog.id);
                    activeDialogs.remove(dialog.id);
                });

        // More than three options become a tappable list without the message text, e.g. five
        // options show five items and a tap on the fourth sends position 3.
        if (dialog.options.size() > 3){
            builder = builder.setItems(dialog.options.toArray(new CharSequence[dialog.options.size()]), (alert, pos) -> {
                sendDialogSelect(dialog.id, pos);
            });
        }
        else {
            // Up to three options become buttons under the message; with two options, positive
            // sends 0 and negative sends 1, and with none only the text shows.
            builder = builder.setMessage(dialog.text);
            if (dialog.options.size() > 0){
                builder = builder.setPositiveButton(dialog.options.get(0), (alert, which) -> sendDialogSelect(dialog.id, 0));
            }
            if (dialog.options.size() > 1){
                builder = builder.setNegativeButton(dialog.options.get(1), (alert, which) -> sendDialogSelect(dialog.id, 1));
            }
            if (dialog.options.size() > 2){
                builder = builder.setNeutralButton(dialog.options.get(2), (alert, which) -> sendDialogSelect(dialog.id, 2));
            }
        }

        return builder.create();
    }
}
