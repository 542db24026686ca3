/*
 * Contract a screen fulfils for its presenter: toggle a loading indicator, show an info message,
 * and follow a navigation route.
 */
package com.tortetec.peersremote.presentation.components.mvp;

import com.tortetec.peersremote.presentation.components.info.ScreenInfo;
import com.tortetec.peersremote.presentation.route.ScreenRoute;

/**
 * Base view interface for screens
 */
public interface AppView {
    void showLoading(boolean show);

    void showInfo(ScreenInfo info);

    void route(ScreenRoute route);

}
