/*
 * Discovery panel actions: select or adjust a listed TV, save it with an alias, remove it, refresh
 * or cancel discovery, or switch to typing an address.
 */
package com.tortetec.peersremote.presentation.bottom_panel.state_presenter;

import com.tortetec.peersremote.presentation.bottom_panel.data.TvAdjustment;
import com.tortetec.peersremote.presentation.bottom_panel.data.TvItem;

public interface DiscoveryPresenter extends PanelPresenter {
    void onSelectTv(TvItem item);
    void onAdjustTv(TvItem item);
    void onAddressInput();
    void onRefreshDiscovery();
    void onCancelDiscovery();
    void onSaveTv(TvItem item, TvAdjustment adjustment);
    void onRemoveTv(TvItem item);
}
