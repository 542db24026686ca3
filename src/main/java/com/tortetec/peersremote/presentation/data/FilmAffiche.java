/*
 * Immutable, serializable film detail whose concrete class is generated by the Immutables
 * processor. Attributes not marked Nullable are rejected if null when an instance is built.
 */
package com.tortetec.peersremote.presentation.data;

import android.support.annotation.Nullable;

import com.tortetec.peersremote.entity.films.data.Rating;
import com.tortetec.peersremote.entity.films.data.Tag;

import java.io.Serializable;
import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public abstract class FilmAffiche implements Serializable {

    /**
     * This value is derived, so Immutables computes it when the object is built. It is null when
     * imageUrls is empty, otherwise it is the first URL.
     */
    @Nullable
    @Value.Derived
    public String firstImageUrl() {
        return imageUrls().isEmpty() ? null : imageUrls().get(0);
    }

    public abstract String title();

    public abstract String year();

    public abstract List<String> imageUrls();

    public abstract List<Rating> ratings();

    public abstract List<Tag> actors();

    public abstract List<Tag> directors();

    public abstract List<Tag> genres();

    @Nullable
    public abstract String description();

    public abstract List<WatchButton> watchButtons();

    @Nullable
    public abstract String posterUrl();

    public abstract List<Poster> episodes();

    public abstract List<Poster> relatedFilms();

}
