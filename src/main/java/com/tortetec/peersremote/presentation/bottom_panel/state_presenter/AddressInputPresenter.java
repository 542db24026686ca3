/*
 * Panel actions for manual address entry: start discovery, connect, or update the typed host and
 * port.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_presenter;

public interface AddressInputPresenter extends PanelPresenter {
    void onDiscovery();
    void onConnect();
    void updateAddress(String s, String p);
}
