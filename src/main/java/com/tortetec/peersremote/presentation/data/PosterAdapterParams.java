/*
 * Holds the settings for showing posters: an Android context, a layout resource, flags for the top
 * label, bottom label and play button, and an optional click listener.
 */
package com.tortetec.peersremote.presentation.data;

import android.content.Context;
import android.support.annotation.Nullable;

import com.tortetec.peersremote.presentation.components.list.ListClickListener;

import org.immutables.value.Value;

@Value.Immutable
public abstract class PosterAdapterParams {

    @Value.Parameter
    public abstract Context context();

    @Value.Parameter
    public abstract int posterLayoutRes();

    /**
     * The three display flags default to false, so each stays off unless set when building.
     */
    @Value.Default
    public boolean showTopLabel() {
        return false;
    }

    @Value.Default
    public boolean showBottomLabel() {
        return false;
    }

    @Value.Default
    public boolean showPlayButton() {
        return false;
    }

    @Nullable
    @Value.Parameter
    public abstract ListClickListener clickListener();

}
