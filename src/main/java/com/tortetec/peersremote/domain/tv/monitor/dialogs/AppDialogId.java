/*
 * Identifies a dialog by app type plus numeric dialog id; equality needs both to match, so the
 * same dialog id coming from two different apps counts as distinct.
 */
package com.tortetec.peersremote.domain.tv.monitor.dialogs;

import com.tortetec.peersremote.domain.tv.data.AppType;

class AppDialogId {

    public final AppType appType;
    public final long dialogId;

    public AppDialogId(AppType appType, long dialogId) {
        this.appType = appType;
        this.dialogId = dialogId;
    }

    @Override
    public boolean equals(Object o) {
        if(o == null || !(o instanceof AppDialogId))
            return false;

        AppDialogId other = (AppDialogId) o;
        return this.appType == other.appType && this.dialogId == other.dialogId;
    }
}
