package com.tortetec.peersremote.entity.media_guide.data;

import android.support.annotation.Nullable;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

import org.immutables.value.Value;

/**
 * TV programme (telecast) from the media guide.
 */
@Value.Immutable
public abstract class Telecast implements Serializable {

    /**
     * @return Telecast ID.
     */
    public abstract long id();

    /**
     * @return Telecast title.
     */
    public abstract String title();

    /**
     * @return Telecast description.
     */
    public abstract String description();

    /**
     * @return Date of telecast beginning if available.
     */
    @Nullable
    public abstract Calendar beginDate();

    /**
     * @return Duration of telecast in milliseconds.
     */
    public abstract long durationMillis();

    /**
     * @return List of images attached to telecast.
     */
    public abstract List<TelecastImage> images();

    /**
     * @return TV show of telecast if it belongs to any.
     */
    @Nullable
    public abstract TvShow tvShow();

    /**
     * @return Channel where telecast is broadcasted, if available.
     */
    @Nullable
    public abstract Channel channel();

    /**
     * @return Minimum age required to watch the telecast.
     */
    public abstract int ageRestriction();

    /**
     * @return Views count of the telecast.
     */
    public abstract long viewsCount();

    /**
     * @return Parent ID.
     */
    public abstract long parentId();

    /**
     * @return ID of the channel the telecast belongs to; 0 when the telecast came without its
     * channel (the media guide gives no other channel reference, parentId is not a channel).
     */
    public long channelId() {
        Channel channel = channel();
        return channel != null ? channel.id() : 0L;
    }

    /**
     * @return URL of the first image attached to the telecast, null when there is none.
     */
    @Nullable
    public String defaultImageUrl() {
        List<TelecastImage> images = images();
        return images == null || images.isEmpty() ? null : images.get(0).url();
    }
}
