package com.tortetec.peersremote.entity.iptv.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Immutable value. The sources list is always unmodifiable and holds no nulls, because it only
 * comes from the builder or withSources.
 */
@SuppressWarnings("all")
@ParametersAreNonnullByDefault
@Immutable
public final class ImmutablePlaylist implements Playlist {
    private final int contractor;
    private final List<ChannelSource> sources;

    private ImmutablePlaylist(int contractor, List<ChannelSource> sources) {
        this.contractor = contractor;
        this.sources = sources;
    }

    @Override
    public int contractor() {
        return contractor;
    }

    @Override
    public List<ChannelSource> sources() {
        // The returned list is unmodifiable, so changing it throws UnsupportedOperationException.
        return sources;
    }

    /**
     * Copy the current immutable object by setting a value for the {@link Playlist#contractor() contractor} attribute.
     * A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for contractor
     * @return A modified copy of the {@code this} object
     */
    public final ImmutablePlaylist withContractor(int value) {
        // The sources list is shared with the copy, which is possible because it cannot be
        // modified.
        if (this.contractor == value) return this;
        return new ImmutablePlaylist(value, this.sources);
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link Playlist#sources() sources}.
     * @param elements The elements to set
     * @return A modified copy of {@code this} object
     */
    public final ImmutablePlaylist withSources(ChannelSource... elements) {
        // The array is copied into a new list. A null element throws NullPointerException.
        List<ChannelSource> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
        return new ImmutablePlaylist(this.contractor, newValue);
    }

    /**
     * Copy the current immutable object with elements that replace the content of {@link Playlist#sources() sources}.
     * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param elements An iterable of sources elements to set
     * @return A modified copy of {@code this} object
     */
    public final ImmutablePlaylist withSources(Iterable<? extends ChannelSource> elements) {
        // Only a reference check. An equal but distinct list is still copied.
        if (this.sources == elements) return this;
        // With checkNulls set and skipNulls clear, a null element throws rather than being
        // dropped.
        List<ChannelSource> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
        return new ImmutablePlaylist(this.contractor, newValue);
    }

    /**
     * This instance is equal to all instances of {@code ImmutablePlaylist} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutablePlaylist
                && equalTo((ImmutablePlaylist) another);
    }

    private boolean equalTo(ImmutablePlaylist another) {
        // List equality compares element by element, so order matters.
        return contractor == another.contractor
                && sources.equals(another.sources);
    }

    /**
     * Computes a hash code from attributes: {@code contractor}, {@code sources}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 31;
        // For contractor 2 and empty sources (an empty list hashes to 1): 31*17+2 = 529, then
        // 529*17+1 = 8994.
        h = h * 17 + contractor;
        h = h * 17 + sources.hashCode();
        return h;
    }

    /**
     * Prints the immutable value {@code Playlist} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return "Playlist{"
                + "contractor=" + contractor
                + ", sources=" + sources
                + "}";
    }

    /**
     * Copy the argument {@link Playlist} instance as a new {@code ImmutablePlaylist} instance.
     * If the argument is an instance of {@code ImmutablePlaylist}, it can be returned without changes.
     * @param instance The instance to copy
     * @return A copied immutable Playlist instance
     */
    public static ImmutablePlaylist copyOf(Playlist instance) {
        // An existing immutable instance is returned as is.
        if (instance instanceof ImmutablePlaylist) {
            return (ImmutablePlaylist) instance;
        }
        return ImmutablePlaylist.builder()
                .from(instance)
                .build();
    }

    /**
     * Creates a builder for {@link ImmutablePlaylist ImmutablePlaylist}.
     * <pre>
     * ImmutablePlaylist.builder()
     *    .contractor(int) // required {@link Playlist#contractor() contractor}
     *    .addSources|addAllSources(com.tortetec.peersremote.entity.iptv.data.ChannelSource) // {@link Playlist#sources() sources} elements
     *    .build();
     * </pre>
     * @return A new ImmutablePlaylist builder
     */
    public static ImmutablePlaylist.Builder builder() {
        return new ImmutablePlaylist.Builder();
    }

    /**
     * Builds instances of type {@link ImmutablePlaylist ImmutablePlaylist}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @NotThreadSafe
    public static final class Builder {
        private static final long INIT_BIT_CONTRACTOR = 0x1L;
        /**
         * The build fails until contractor is set. Sources may stay empty.
         */
        private long initBits = 0x1L;

        private int contractor;
        /**
         * Mutable accumulator. It is copied in build(), so later builder calls do not affect
         * instances already built.
         */
        private List<ChannelSource> sources = new ArrayList<ChannelSource>();

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code Playlist} instance.
         * Collection elements and arrays will be added, not replaced (with the exception of array attributes, of
         * course).
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutablePlaylist.Builder from(Playlist instance) {
            ImmutablePlaylist.requireNonNull(instance, "instance");
            contractor(instance.contractor());
            // Appends to any sources already added rather than replacing them.
            addAllSources(instance.sources());
            return this;
        }

        /**
         * Initializes the value for the {@link Playlist#contractor() contractor} attribute.
         * @param contractor The value for contractor 
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutablePlaylist.Builder contractor(int contractor) {
            this.contractor = contractor;
            initBits &= ~INIT_BIT_CONTRACTOR;
            return this;
        }

        /**
         * Adds one element to {@link Playlist#sources() sources} list.
         * @param element A sources element
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutablePlaylist.Builder addSources(ChannelSource element) {
            // Null elements are rejected at once rather than at build time.
            sources.add(ImmutablePlaylist.requireNonNull(element, "sources element"));
            return this;
        }

        /**
         * Adds elements to {@link Playlist#sources() sources} list.
         * @param elements An array of sources elements
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutablePlaylist.Builder addSources(ChannelSource... elements) {
            for (ChannelSource element : elements) {
                sources.add(ImmutablePlaylist.requireNonNull(element, "sources element"));
            }
            return this;
        }

        /**
         * Sets or replaces all elements for {@link Playlist#sources() sources} list.
         * @param elements An iterable of sources elements
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutablePlaylist.Builder sources(Iterable<? extends ChannelSource> elements) {
            // Clearing first makes this a replacement, unlike the add methods.
            sources.clear();
            return addAllSources(elements);
        }

        /**
         * Adds elements to {@link Playlist#sources() sources} list.
         * @param elements An iterable of sources elements
         * @return {@code this} builder for use in a chained invocation
         */
        public final ImmutablePlaylist.Builder addAllSources(Iterable<? extends ChannelSource> elements) {
            for (ChannelSource element : elements) {
                sources.add(ImmutablePlaylist.requireNonNull(element, "sources element"));
            }
            return this;
        }

        /**
         * Builds a new {@link ImmutablePlaylist ImmutablePlaylist}.
         * @return An immutable instance of Playlist
         * @throws java.lang.IllegalStateException if any required attributes are missing
         */
        public ImmutablePlaylist build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            // clone is true so the builder's own list is never exposed and the builder can be
            // reused.
            return new ImmutablePlaylist(contractor, createUnmodifiableList(true, sources));
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_CONTRACTOR) != 0) attributes.add("contractor");
            return "Cannot build Playlist, some of required attributes are not set " + attributes;
        }
    }

    private static <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

    private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
        ArrayList<T> list;
        if (iterable instanceof Collection<?>) {
            int size = ((Collection<?>) iterable).size();
            // Returns the shared empty list early. Non-collection iterables are always iterated.
            if (size == 0) return Collections.emptyList();
            list = new ArrayList<>();
        } else {
            list = new ArrayList<>();
        }
        for (T element : iterable) {
            // skipNulls is checked before checkNulls, so with both set a null is dropped, not
            // rejected.
            if (skipNulls && element == null) continue;
            if (checkNulls) requireNonNull(element, "element");
            list.add(element);
        }
        return list;
    }

    private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
        switch(list.size()) {
        // Zero and one element use the compact JDK immutable lists.
        case 0: return Collections.emptyList();
        case 1: return Collections.singletonList(list.get(0));
        default:
          // With clone false the list is wrapped without a copy, so the caller must not keep or
          // modify it.
          if (clone) {
              return Collections.unmodifiableList(new ArrayList<>(list));
          } else {
              // Trimming releases unused capacity, since the list is never modified afterwards.
              if (list instanceof ArrayList<?>) {
                  ((ArrayList<?>) list).trimToSize();
              }
              return Collections.unmodifiableList(list);
          }
        }
    }
}
