/*
 * Sends a user's dialog choice or cancellation to the app that owns the dialog, using the peers
 * commands for PEERS and the TV commands for every other app type.
 */
package com.tortetec.peersremote.domain.tv.monitor.dialogs;

import com.tortetec.peersremote.domain.tv.TvCommands;
import com.tortetec.peersremote.domain.tv.data.AppType;
import com.tortetec.peersremote.entity.tv.data.message.Result;

import rx.Observable;

class AppDialogSender {
    private final TvCommands tvCommands;

    public AppDialogSender(TvCommands tvCommands) {
        this.tvCommands = tvCommands;
    }

    public Observable<Result> dialogSelect(AppDialog dialog, int selectedIndex) {
        // Any app type other than PEERS, YOUTUBE included, falls through to the TV command; the
        // caller gets back whatever Observable the chosen command returns.
        if(dialog.appType() == AppType.PEERS) {
            //Send to peers
            return tvCommands.peersDialogSelect(dialog.dialog().id, selectedIndex);
        } else {
            //Send to TV
            return tvCommands.tvDialogSelect(dialog.dialog().id, selectedIndex);
        }
    }

    public Observable<Result> dialogCancel(AppDialogId dialogId) {
        if(dialogId.appType == AppType.PEERS) {
            //Send to PEERS
            return tvCommands.peersDialogCancel(dialogId.dialogId);
        } else {
            //Send to TV
            return tvCommands.tvDialogCancel(dialogId.dialogId);
        }
    }
}
