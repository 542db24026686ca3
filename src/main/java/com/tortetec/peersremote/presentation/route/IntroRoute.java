/*
 * Opens the intro screen, either with the caller's pages or with IntroActivity's default intent
 * when none were given.
 */
package com.tortetec.peersremote.presentation.route;

import android.content.Context;
import android.content.Intent;

import com.tortetec.peersremote.presentation.screens.intro.IntroActivity;
import com.tortetec.peersremote.presentation.screens.intro.IntroPage;

public class IntroRoute implements ScreenRoute {

    /**
     * Null only after the no-argument constructor or an explicit null array; an explicitly empty
     * array still takes the pages branch of follow.
     */
    private IntroPage[] pages;

    public IntroRoute(IntroPage... pages) {
        this.pages = pages;
    }

    public IntroRoute() {
    }

    @Override
    public void follow(Context context) {
        final Intent introIntent;
        if (pages == null) {
            introIntent = IntroActivity.getCallingIntent(context);
        } else {
            introIntent = IntroActivity.getCallingIntent(context, pages);
        }
        context.startActivity(introIntent);
    }
}
