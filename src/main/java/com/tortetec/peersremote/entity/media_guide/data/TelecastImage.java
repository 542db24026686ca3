/*
 * Immutable value holder for a telecast image; equals compares profile and URL, treating two null
 * URLs as equal, and hashCode uses the same two fields, so equal images hash alike.
 */
package com.tortetec.peersremote.entity.media_guide.data;

import java.io.Serializable;

/**
 * Image attached to a telecast: its location and the image profile (kind/size code).
 */
public final class TelecastImage implements Serializable {

    private final String url;
    private final int profile;

    public TelecastImage(String url, int profile) {
        this.url = url;
        this.profile = profile;
    }

    public String url() {
        return url;
    }

    public int profile() {
        return profile;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TelecastImage)) return false;
        TelecastImage that = (TelecastImage) o;
        return profile == that.profile && (url == null ? that.url == null : url.equals(that.url));
    }

    @Override
    public int hashCode() {
        // Example: a null URL with profile 3 hashes to 31 * 0 + 3 = 3.
        return 31 * (url != null ? url.hashCode() : 0) + profile;
    }

    @Override
    public String toString() {
        return "TelecastImage{url=" + url + ", profile=" + profile + "}";
    }
}
