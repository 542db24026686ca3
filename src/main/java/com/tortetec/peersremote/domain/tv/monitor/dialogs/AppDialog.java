/*
 * Pairs a dialog shown on the TV with the app it belongs to, so the dialog can be identified and
 * routed by app type and dialog id together.
 */
package com.tortetec.peersremote.domain.tv.monitor.dialogs;

import com.tortetec.peersremote.domain.tv.data.AppType;
import com.tortetec.peersremote.entity.tv.data.TvDialog;

class AppDialog {
    private final AppType appType;
    private final TvDialog dialog;

    public AppDialog(AppType appType, TvDialog dialog) {
        this.appType = appType;
        this.dialog = dialog;
    }

    public AppDialogId id() {
        return new AppDialogId(appType, dialog.id);
    }

    public AppType appType() {
        return appType;
    }

    public TvDialog dialog() {
        return dialog;
    }
}
