/*
 * Details of a TV listing: a required title, an optional description, begin and end times and
 * poster URL, and a list of related poster collections.
 */
package com.tortetec.peersremote.presentation.data;

import android.support.annotation.Nullable;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public interface TvAffiche extends Serializable {

    String title();

    @Nullable
    String description();

    @Nullable
    Calendar beginTime();

    @Nullable
    Calendar endTime();

    @Nullable
    String posterUrl();

    List<TvPosterCollection> relatedContent();
}
