/*
 * Empty interface that the panel state presenter interfaces extend.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_presenter;

public interface PanelPresenter {
}
