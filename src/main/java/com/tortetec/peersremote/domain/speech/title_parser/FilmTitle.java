/*
 * Declares the value that pairs a film with a title string and an optional season number.
 */
package com.tortetec.peersremote.domain.speech.title_parser;

import android.support.annotation.Nullable;

import com.tortetec.peersremote.entity.films.data.Film;

import org.immutables.value.Value;

@Value.Immutable
public interface FilmTitle {
    Film film();
    String title();

    @Nullable
    Integer season();
}
