/*
 * A serializable poster with a required title and an optional picture URL, id and begin date held
 * as a Calendar.
 */
package com.tortetec.peersremote.presentation.data;

import android.support.annotation.Nullable;

import java.io.Serializable;
import java.util.Calendar;

import org.immutables.value.Value;

@Value.Immutable
public interface TvPoster extends Serializable {

    String title();

    @Nullable
    String pictureUrl();

    @Nullable
    String id();

    @Nullable
    Calendar beginDate();
}
