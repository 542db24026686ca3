/*
 * A message that knows how to present itself on an InfoView.
 */
package com.tortetec.peersremote.presentation.components.info;

import com.tortetec.peersremote.presentation.screens.base.InfoView;

public interface ScreenInfo {
    void show(InfoView infoView);
}
