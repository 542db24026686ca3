/*
 * Carries the alias chosen when a discovered TV is adjusted and saved.
 */
package com.tortetec.peersremote.presentation.bottom_panel.data;

public class TvAdjustment {
    public final String alias;

    public TvAdjustment(String alias) {
        this.alias = alias;
    }
}
