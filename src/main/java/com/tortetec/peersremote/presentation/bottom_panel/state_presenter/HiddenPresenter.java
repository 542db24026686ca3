/*
 * Hidden-panel contract with one callback that asks for the panel.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_presenter;

public interface HiddenPresenter extends PanelPresenter {

    void onRequestPanel();

}
