/*
 * Immutable value holder for a TV show, built by TvShowMapper from the guide's DTO; equals and
 * hashCode both use all four fields with null-safe string checks, so shows match by value.
 */
package com.tortetec.peersremote.entity.media_guide.data;

import java.io.Serializable;

/**
 * TV show (series) a telecast belongs to.
 */
public final class TvShow implements Serializable {

    private final long id;
    private final String title;
    private final String description;
    private final int ageRestriction;

    public TvShow(long id, String title, String description, int ageRestriction) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.ageRestriction = ageRestriction;
    }

    public long id() {
        return id;
    }

    public String title() {
        return title;
    }

    public String description() {
        return description;
    }

    public int ageRestriction() {
        return ageRestriction;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TvShow)) return false;
        TvShow that = (TvShow) o;
        return id == that.id && ageRestriction == that.ageRestriction
                && (title == null ? that.title == null : title.equals(that.title))
                && (description == null ? that.description == null : description.equals(that.description));
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR of its high and low halves, as Long.hashCode
        // does, then mixes in each field with the usual 31 multiplier.
        int h = (int) (id ^ (id >>> 32));
        h = 31 * h + (title != null ? title.hashCode() : 0);
        h = 31 * h + (description != null ? description.hashCode() : 0);
        return 31 * h + ageRestriction;
    }

    @Override
    public String toString() {
        // Prints only id and title; description and age restriction are omitted.
        return "TvShow{id=" + id + ", title=" + title + "}";
    }
}
