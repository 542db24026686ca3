package com.tortetec.peersremote.entity.iptv.data;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Immutable value. Equality and hashing cover both channelId and the nullable source.
 */
@SuppressWarnings("all")
@ParametersAreNonnullByDefault
@Immutable
public final class ImmutableChannelSource implements ChannelSource {
    private final long channelId;
    private final @Nullable String source;

    private ImmutableChannelSource(long channelId, @Nullable String source) {
        this.channelId = channelId;
        this.source = source;
    }

    @Override
    public long channelId() {
        return channelId;
    }

    @Override
    public @Nullable String source() {
        return source;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ChannelSource#channelId() channelId} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for channelId
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableChannelSource withChannelId(long value) {
        // The primitive comparison returns this on no change and avoids a new instance.
        if (this.channelId == value) return this;
        return new ImmutableChannelSource(value, this.source);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link ChannelSource#source() source} attribute.
     * An equals check used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for source (can be {@code null})
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableChannelSource withSource(@Nullable String value) {
        // Null-safe comparison, so replacing a null source with null also returns this.
        if (equals(this.source, value)) return this;
        return new ImmutableChannelSource(this.channelId, value);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableChannelSource} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@javax.annotation.Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutableChannelSource
                && equalTo((ImmutableChannelSource) another);
    }

    private boolean equalTo(ImmutableChannelSource another) {
        return channelId == another.channelId
                && equals(source, another.source);
    }

    /**
     * Computes a hash code from attributes: {@code channelId}, {@code source}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        // Seed 31 with multiplier 17. For channelId 5 and a null source: 31*17+5 = 532, then
        // 532*17+0 = 9044.
        int h = 31;
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves. For example,
        // 0x1_0000_0001 gives 1 ^ 1 = 0.
        h = h * 17 + (int) (channelId ^ (channelId >>> 32));
        h = h * 17 + hashCode(source);
        return h;
    }

    /**
     * Prints the immutable value {@code ChannelSource} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        // A null source prints as "null".
        return "ChannelSource{"
                + "channelId=" + channelId
                + ", source=" + source
                + "}";
    }

    /**
     * Copy the argument {@link ChannelSource} instance as a new {@code ImmutableChannelSource} instance.
     * If the argument is an instance of {@code ImmutableChannelSource}, it can be returned without changes.
     * @param instance The instance to copy
     * @return A copied immutable ChannelSource instance
     */
    public static ImmutableChannelSource copyOf(ChannelSource instance) {
        // An existing immutable instance cannot change, so it is shared instead of copied.
        if (instance instanceof ImmutableChannelSource) {
            return (ImmutableChannelSource) instance;
        }
        return ImmutableChannelSource.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutableChannelSource ImmutableChannelSource}.
     * <pre>
     * ImmutableChannelSource.builder()
     *    .channelId(long) // required {@link ChannelSource#channelId() channelId}
     *    .source(String | null) // nullable {@link ChannelSource#source() source}
     *    .build();
     * </pre>
     * @return A new ImmutableChannelSource builder
     */
    public static ImmutableChannelSource.Builder builder() {
        return new ImmutableChannelSource.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableChannelSource ImmutableChannelSource}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @NotThreadSafe
    public static final class Builder {
        /**
         * Only channelId is tracked, because source is optional and may stay null.
         */
        private static final long INIT_BIT_CHANNEL_ID = 0x1L;
        /**
         * Starts with the channelId bit set, so build() fails until channelId() is called.
         */
        private long initBits = 0x1L;

        private long channelId;
        private @javax.annotation.Nullable String source;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code ChannelSource} instance.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableChannelSource.Builder from(ChannelSource instance) {
            ImmutableChannelSource.requireNonNull(instance, "instance");
            channelId(instance.channelId());
            @Nullable String sourceValue = instance.source();
            // A null source is skipped, so a source already set on this builder is kept rather
            // than cleared.
            if (sourceValue != null) {
                source(sourceValue);
            }
            return this;
        }

        /**
         * Initializes the value for the {@link ChannelSource#channelId() channelId} attribute.
         * @param channelId The value for channelId 
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableChannelSource.Builder channelId(long channelId) {
            this.channelId = channelId;
            // The bit, not the value, marks channelId as set, because 0 is a valid id.
            initBits &= ~INIT_BIT_CHANNEL_ID;
            return this;
        }

        /**
         * Initializes the value for the {@link ChannelSource#source() source} attribute.
         * @param source The value for source (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutableChannelSource.Builder source(@Nullable String source) {
            this.source = source;
            return this;
        }

        /**
         * Builds a new {@link ImmutableChannelSource ImmutableChannelSource}.
         * @return An immutable instance of ChannelSource
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public ImmutableChannelSource build() {
            // Any remaining bit means a required attribute was never set.
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableChannelSource(channelId, source);
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            // Names each attribute whose bit is still set.
            if ((initBits & INIT_BIT_CHANNEL_ID) != 0) attributes.add("channelId");
            return "Cannot build ChannelSource, some of required attributes are not set " + attributes;
        }
    }

    /**
     * Throws with the given message so the failing argument is named.
     */
    private static <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

    private static int hashCode(Object obj) {
        // A null source hashes to 0.
        return obj != null ? obj.hashCode() : 0;
    }

    private static boolean equals(Object a, Object b) {
        // Two nulls are equal. A null never equals a non-null value.
        return a == b || (a != null && a.equals(b));
    }
}
