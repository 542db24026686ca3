/*
 * Panel actions after a failed connection: close, retry or go back to discovery.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_presenter;

public interface ConnectionErrorPresenter extends PanelPresenter {
    void onClosePanel();
    void onRepeatConnection();
    void onDiscovery();
}
