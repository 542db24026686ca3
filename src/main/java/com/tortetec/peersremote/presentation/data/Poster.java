/*
 * Describes one poster entry with top and bottom text labels, a title, optional logo and picture
 * URLs and id, and an optional progress value computed on demand.
 */
package com.tortetec.peersremote.presentation.data;

import android.support.annotation.Nullable;

import java.io.Serializable;

import org.immutables.value.Value;

import rx.functions.Func0;

@Value.Immutable
public abstract class Poster implements Serializable {

    public abstract String topTextLabel();

    public abstract String bottomTextLabel();

    public abstract String title();

    @Nullable
    public abstract String logoUrl();

    @Nullable
    public abstract String pictureUrl();

    @Nullable
    public abstract String id();

    @Nullable
    abstract Func0<Float> progressProducer();

    @Nullable
    public Float progress() {
        Func0<Float> progressProducer = progressProducer();
        // Calls the producer on every access, so two calls can return different values; returns
        // null when no producer is set.
        return progressProducer == null ? null : progressProducer.call();
    }

}
