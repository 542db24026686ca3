/*
 * Opens the TV affiche screen by starting TvAfficheActivity with the caller's TvAfficheParams each
 * time follow runs.
 */
package com.tortetec.peersremote.presentation.route;

import android.content.Context;
import android.content.Intent;

import com.tortetec.peersremote.presentation.screens.tv_affiche.TvAfficheActivity;
import com.tortetec.peersremote.presentation.screens.tv_affiche.TvAfficheParams;

public class TvDetailsRoute implements ScreenRoute {

    private final TvAfficheParams params;

    /**
     * Kept by reference as given, without a copy.
     */
    public TvDetailsRoute(TvAfficheParams params) {
        this.params = params;
    }

    @Override
    public void follow(Context context) {
        Intent intent = TvAfficheActivity.getCallingIntent(context, params);
        context.startActivity(intent);
    }
}
