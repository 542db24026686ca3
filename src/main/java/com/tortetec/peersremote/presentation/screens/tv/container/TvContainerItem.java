/*
 * The TV screen's two tabs; getTabPosition, not declaration order, sets their pager order.
 */
package com.tortetec.peersremote.presentation.screens.tv.container;

import java.io.Serializable;

public enum TvContainerItem implements Serializable {
    LIVE,
    CHANNELS
}
