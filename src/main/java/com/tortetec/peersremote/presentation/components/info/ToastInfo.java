/*
 * Works like the snackbar message but shows a toast. The resource id is used when it is set;
 * otherwise the literal text is passed on, even if it is null.
 */
package com.tortetec.peersremote.presentation.components.info;

import com.tortetec.peersremote.presentation.screens.base.InfoView;

public class ToastInfo implements ScreenInfo {
    private final Integer textRes;
    private final String text;

    public ToastInfo(int textRes) {
        this.textRes = textRes;
        text = null;
    }

    public ToastInfo(String text) {
        textRes = null;
        this.text = text;
    }

    @Override
    public void show(InfoView infoView) {
        if (textRes != null) {
            infoView.toast(textRes);
        } else {
            infoView.toast(text);
        }
    }
}
