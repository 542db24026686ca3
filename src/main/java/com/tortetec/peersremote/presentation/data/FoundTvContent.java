/*
 * Immutable search result for either a channel or a telecast, told apart by category. The subtitle
 * logo, image and date may be null. Unlike FoundFilm, it is not Serializable.
 */
package com.tortetec.peersremote.presentation.data;

import android.support.annotation.Nullable;

import java.util.Calendar;

import org.immutables.value.Value;

@Value.Immutable
public interface FoundTvContent {

    enum Category {
        CHANNEL,
        TELECAST
    }

    Category category();

    long id();

    String title();

    String subtitle();

    @Nullable
    String subtitleLogoUrl();

    @Nullable
    String imageUrl();

    @Nullable
    Calendar date();

}
