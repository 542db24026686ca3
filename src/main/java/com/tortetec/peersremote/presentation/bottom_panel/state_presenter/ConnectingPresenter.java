/*
 * Panel presenter for the connecting state, which the user can cancel.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_presenter;

public interface ConnectingPresenter extends PanelPresenter {
    void onCancelConnecting();
}
