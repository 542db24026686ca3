/*
 * Serializable holder passed as an intent extra to choose the TV screen's first tab; startTab
 * stays null until set, and a null start tab makes getTabPosition throw.
 */
package com.tortetec.peersremote.presentation.screens.tv.container;

import java.io.Serializable;

public class TvContainerParams implements Serializable {

    private TvContainerItem startTab;

    public TvContainerItem getStartTab() {
        return startTab;
    }

    public void setStartTab(TvContainerItem startTab) {
        this.startTab = startTab;
    }
}
