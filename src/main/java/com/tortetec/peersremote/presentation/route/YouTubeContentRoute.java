/*
 * Opens the YouTube content screen. It takes no parameters, so follow only starts
 * YouTubeContentActivity's calling intent.
 */
package com.tortetec.peersremote.presentation.route;

import android.content.Context;

import com.tortetec.peersremote.presentation.screens.youtube.content.YouTubeContentActivity;

public class YouTubeContentRoute implements ScreenRoute {
    @Override
    public void follow(Context context) {
        context.startActivity(YouTubeContentActivity.getCallingIntent(context));
    }
}
