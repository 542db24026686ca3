package com.tortetec.peersremote.presentation.route;

import android.content.Context;

/**
 * Depicts a screen transition e.g. onClick(View view) -> screenRoute.follow(context)
 */
public interface ScreenRoute {

    /**
     * Builds the target screen's intent from this context and starts it.
     */
    void follow(Context context);
}
