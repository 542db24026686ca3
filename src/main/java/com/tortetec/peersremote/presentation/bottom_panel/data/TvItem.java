/*
 * Immutable row data for one TV in a list, holding a name, a display label, and whether it is a
 * favourite and the active one.
 */
package com.tortetec.peersremote.presentation.bottom_panel.data;

public class TvItem {
    public final String name;
    public final String label;
    public final boolean isFavorite;
    public final boolean isActive;

    public TvItem(String name, String label, boolean favorite, boolean active) {
        this.name = name;
        this.label = label;
        isFavorite = favorite;
        isActive = active;
    }
}
