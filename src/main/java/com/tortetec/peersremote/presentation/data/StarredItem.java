/*
 * An entry with a title, a subtitle and a starred flag, plus an optional id and icon URL.
 */
package com.tortetec.peersremote.presentation.data;

import android.support.annotation.Nullable;

import org.immutables.value.Value;

@Value.Immutable
public interface StarredItem {

    String title();

    String subtitle();

    boolean isStarred();

    @Nullable
    String id();

    @Nullable
    String iconUrl();
}
