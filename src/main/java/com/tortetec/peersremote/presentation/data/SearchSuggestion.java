/*
 * A search suggestion of one of four kinds, with its text, an optional image URL and an optional
 * attached object.
 */
package com.tortetec.peersremote.presentation.data;

import android.support.annotation.Nullable;

import org.immutables.value.Value;

@Value.Immutable
public interface SearchSuggestion {
    enum Type {FILM, CHANNEL, YOUTUBE, TELECAST}

    Type type();

    String text();

    @Nullable String imageUrl();

    @Nullable Object tag();
}
