package com.tortetec.peersremote.entity.media_guide.data;

import android.support.annotation.Nullable;

import java.io.Serializable;

import org.immutables.value.Value;

/**
 * TV channel.
 */
@Value.Immutable
public interface Channel extends Serializable {

    /**
     * @return Channel ID.
     */
    long id();

    /**
     * @return Channel title.
     */
    String title();

    /**
     * @return URL of channel's logo.
     */
    @Nullable
    String logoUrl();

    /**
     * @return Text ID.
     */
    @Nullable
    String alias();

    /**
     * @return Minimum age required to watch channel's broadcast.
     */
    int ageRestriction();

    /**
     * @return Indication of time-splitted broadcasts availability.
     */
    boolean hasSchedule();

    /**
     * @return Program being aired at current time. Null if its not available.
     */
    @Nullable
    Telecast currentTelecast();
}
