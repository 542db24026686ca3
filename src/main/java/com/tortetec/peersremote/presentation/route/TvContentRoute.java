/*
 * Opens the TV container screen on a chosen starting tab. The constructor puts the item into fresh
 * TvContainerParams, and follow starts TvContainerActivity with them.
 */
package com.tortetec.peersremote.presentation.route;

import android.content.Context;
import android.content.Intent;

import com.tortetec.peersremote.presentation.screens.tv.container.TvContainerActivity;
import com.tortetec.peersremote.presentation.screens.tv.container.TvContainerItem;
import com.tortetec.peersremote.presentation.screens.tv.container.TvContainerParams;

public class TvContentRoute implements ScreenRoute {

    private final TvContainerParams params;

    public TvContentRoute(TvContainerItem startItem) {
        // The params start empty; the start tab is the only field this route sets on them.
        this.params = new TvContainerParams();
        this.params.setStartTab(startItem);
    }

    @Override
    public void follow(Context context) {
        Intent intent = TvContainerActivity.getCallingIntent(context, params);
        context.startActivity(intent);
    }
}
