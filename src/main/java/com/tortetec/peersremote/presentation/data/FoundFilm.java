/*
 * Immutable, serializable film search result generated by Immutables, where only posterUrl may be
 * null.
 */
package com.tortetec.peersremote.presentation.data;

import android.support.annotation.Nullable;

import java.io.Serializable;

import org.immutables.value.Value;

@Value.Immutable
public interface FoundFilm extends Serializable {

    long filmId();

    String title();

    String year();

    String genres();

    @Nullable
    String posterUrl();

}
