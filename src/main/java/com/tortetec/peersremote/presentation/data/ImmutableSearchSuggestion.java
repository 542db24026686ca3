/*
 * Represents a search suggestion as an immutable value: display text, an optional image URL, a
 * Type and an optional tag object. text and type are required and non-null, while imageUrl and tag
 * may be null. Instances come from the Builder, which refuses to build without both required
 * values, or from the with-methods, which copy the suggestion with one value replaced. copyOf
 * reuses an instance of this class and rebuilds any other through the Builder.
 */
package com.tortetec.peersremote.presentation.data;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

@ParametersAreNonnullByDefault
@SuppressWarnings({"all"})
@Immutable
public final class ImmutableSearchSuggestion implements SearchSuggestion {
    private final String text;
    private final @Nullable
    String imageUrl;
    private final Type type;
    private final @Nullable
    Object tag;

    // Does no checks; build() and the with-methods have already ensured that text and type are
    // non-null.
    private ImmutableSearchSuggestion(String text, @Nullable String imageUrl, Type type, @Nullable Object tag) {
        this.text = text;
        this.imageUrl = imageUrl;
        this.type = type;
        this.tag = tag;
    }

    @Override
    public String text() {
        return text;
    }

    @Override
    public @Nullable
    String imageUrl() {
        return imageUrl;
    }

    @Override
    public Type type() {
        return type;
    }

    @Override
    public @Nullable
    Object tag() {
        return tag;
    }

    // An equal string returns this; null fails the equals test and then throws
    // NullPointerException naming "text".
    public final ImmutableSearchSuggestion withText(String value) {
        if (this.text.equals(value)) return this;
        String newValue = requireNonNull(value, "text");
        return new ImmutableSearchSuggestion(newValue, this.imageUrl, this.type, this.tag);
    }

    // Uses the null-tolerant helper, so passing null when the URL is already null returns this
    // instead of a copy.
    public final ImmutableSearchSuggestion withImageUrl(@Nullable String value) {
        if (equals(this.imageUrl, value)) return this;
        return new ImmutableSearchSuggestion(this.text, value, this.type, this.tag);
    }

    public final ImmutableSearchSuggestion withType(Type value) {
        if (this.type == value) return this;
        Type newValue = requireNonNull(value, "type");
        return new ImmutableSearchSuggestion(this.text, this.imageUrl, newValue, this.tag);
    }

    // Compares by identity while equalTo uses equals, so an equal but distinct tag yields a new
    // copy that still equals this one.
    public final ImmutableSearchSuggestion withTag(@Nullable Object value) {
        if (this.tag == value) return this;
        return new ImmutableSearchSuggestion(this.text, this.imageUrl, this.type, value);
    }

    @Override
    public boolean equals(@javax.annotation.Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutableSearchSuggestion
                && equalTo((ImmutableSearchSuggestion) another);
    }

    // The nullable image URL and tag go through the helper that treats two nulls as equal; tag
    // equality rests on the tag object's own equals.
    private boolean equalTo(ImmutableSearchSuggestion another) {
        return text.equals(another.text)
                && equals(imageUrl, another.imageUrl)
                && type.equals(another.type)
                && equals(tag, another.tag);
    }

    // Starts at 31, then adds each field's hash after multiplying by 17; a null URL or tag adds 0,
    // which keeps hashCode consistent with equals.
    @Override
    public int hashCode() {
        int h = 31;
        h = h * 17 + text.hashCode();
        h = h * 17 + hashCode(imageUrl);
        h = h * 17 + type.hashCode();
        h = h * 17 + hashCode(tag);
        return h;
    }

    @Override
    public String toString() {
        return "SearchSuggestion{"
                + "text=" + text
                + ", imageUrl=" + imageUrl
                + ", type=" + type
                + ", tag=" + tag
                + "}";
    }

    public static ImmutableSearchSuggestion copyOf(SearchSuggestion instance) {
        if (instance instanceof ImmutableSearchSuggestion) {
            return (ImmutableSearchSuggestion) instance;
        }
        return ImmutableSearchSuggestion.builder()
                .from(instance)
                .build();
    }

    public static ImmutableSearchSuggestion.Builder builder() {
        return new ImmutableSearchSuggestion.Builder();
    }

    @NotThreadSafe
    public static final class Builder {
        private static final long INIT_BIT_TEXT = 0x1L;
        private static final long INIT_BIT_TYPE = 0x2L;
        /**
         * 0x3 marks text and type as missing; imageUrl and tag have no bits because they are
         * optional. build() throws until both bits are cleared.
         */
        private long initBits = 0x3L;

        private @Nullable String text;
        private @Nullable String imageUrl;
        private @Nullable Type type;
        private @Nullable Object tag;

        private Builder() {
        }

        /**
         * A null image URL or tag is skipped, so any value already in the builder stays. text and
         * type are always overwritten, and a null from either one throws NullPointerException.
         */
        public final ImmutableSearchSuggestion.Builder from(SearchSuggestion instance) {
            requireNonNull(instance, "instance");
            text(instance.text());
            @Nullable String imageUrlValue = instance.imageUrl();
            if (imageUrlValue != null) {
                imageUrl(imageUrlValue);
            }
            type(instance.type());
            @Nullable Object tagValue = instance.tag();
            if (tagValue != null) {
                tag(tagValue);
            }
            return this;
        }

        public final ImmutableSearchSuggestion.Builder text(String text) {
            this.text = requireNonNull(text, "text");
            initBits &= ~INIT_BIT_TEXT;
            return this;
        }

        public final ImmutableSearchSuggestion.Builder imageUrl(@Nullable String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public final ImmutableSearchSuggestion.Builder type(Type type) {
            this.type = requireNonNull(type, "type");
            initBits &= ~INIT_BIT_TYPE;
            return this;
        }

        public final ImmutableSearchSuggestion.Builder tag(@Nullable Object tag) {
            this.tag = tag;
            return this;
        }

        public ImmutableSearchSuggestion build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableSearchSuggestion(text, imageUrl, type, tag);
        }

        /**
         * Lists text before type, for example "... not set [type]" when only text() was called.
         */
        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_TEXT) != 0) attributes.add("text");
            if ((initBits & INIT_BIT_TYPE) != 0) attributes.add("type");
            return "Cannot build SearchSuggestion, some of required attributes are not set " + attributes;
        }
    }

    private static <T> T requireNonNull(@Nullable T obj, String message) {
        if (obj == null) throw new NullPointerException(message);
        return obj;
    }

    private static int hashCode(@Nullable Object obj) {
        return obj != null ? obj.hashCode() : 0;
    }

    private static boolean equals(@Nullable Object a, @Nullable Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
