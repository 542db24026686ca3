/*
 * Starts YouTubeAfficheActivity with the caller's YouTubeAfficheParams. On each follow the calling
 * intent is built from the stored params and started on the given context.
 */
package com.tortetec.peersremote.presentation.route;

import android.content.Context;
import android.content.Intent;

import com.tortetec.peersremote.presentation.screens.youtube.affiche.YouTubeAfficheActivity;
import com.tortetec.peersremote.presentation.screens.youtube.container.YouTubeAfficheParams;

public class YouTubeAfficheRoute implements ScreenRoute {

    private final YouTubeAfficheParams params;

    /**
     * Stored by reference, without a copy.
     */
    public YouTubeAfficheRoute(YouTubeAfficheParams params) {
        this.params = params;
    }

    @Override
    public void follow(Context context) {
        Intent intent = YouTubeAfficheActivity.getCallingIntent(context, params);
        context.startActivity(intent);
    }
}
