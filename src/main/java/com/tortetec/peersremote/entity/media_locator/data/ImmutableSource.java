package com.tortetec.peersremote.entity.media_locator.data;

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
 * Value holder for a catalogue id and its rips. The constructor is private, so instances come only
 * from the builder or the with* methods, and those always store an unmodifiable rips list.
 */
@ParametersAreNonnullByDefault
@Immutable
public final class ImmutableSource implements Source {
  private final long catalogueId;
  private final List<Rip> rips;

  private ImmutableSource(long catalogueId, List<Rip> rips) {
    this.catalogueId = catalogueId;
    this.rips = rips;
  }

  /**
   * 
   * @return The value of the {@code catalogueId} attribute
   */
  @Override
  public long catalogueId() {
    return catalogueId;
  }

  /**
   * 
   * @return The value of the {@code rips} attribute
   */
  @Override
  public List<Rip> rips() {
    return rips;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Source#catalogueId() catalogueId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for catalogueId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSource withCatalogueId(long value) {
    // Returning this is possible because the instance cannot change. It saves an allocation when
    // the id is unchanged.
    if (this.catalogueId == value) return this;
    return new ImmutableSource(value, this.rips);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Source#rips() rips}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableSource withRips(Rip... elements) {
    // The array's elements are copied out, so later writes to the caller's array do not show here.
    // A null element throws NullPointerException("element").
    List<Rip> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableSource(this.catalogueId, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Source#rips() rips}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of rips elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableSource withRips(Iterable<? extends Rip> elements) {
    // This is only a reference check. It succeeds for calls like withRips(source.rips()), not for
    // a different list with equal contents.
    if (this.rips == elements) return this;
    // createSafeList already made a fresh list, so no second copy is needed.
    List<Rip> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableSource(this.catalogueId, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableSource} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableSource
        && equalTo((ImmutableSource) another);
  }

  /**
   * Rip does not override equals, so the lists match only when they hold the same Rip objects in
   * the same order.
   */
  private boolean equalTo(ImmutableSource another) {
    return catalogueId == another.catalogueId
        && rips.equals(another.rips);
  }

  /**
   * Computes a hash code from attributes: {@code catalogueId}, {@code rips}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // The long is folded into an int by XOR-ing its high and low halves. For example, catalogueId
    // 1 with no rips gives (1 + 527) * 17 + 1 = 8977, since an empty list hashes to 1. This must
    // use the same fields as equalTo.
    return ((int) (catalogueId ^ catalogueId >>> 32) + 527) * 17 + rips.hashCode();
  }

  /**
   * Prints the immutable value {@code Source} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "Source{"
        + "catalogueId=" + catalogueId
        + ", rips=" + rips
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link Source} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Source instance
   */
  public static ImmutableSource copyOf(Source instance) {
    // No copy is made here: the same object is returned.
    if (instance instanceof ImmutableSource) {
      return (ImmutableSource) instance;
    }
    return ImmutableSource.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableSource ImmutableSource}.
   * <pre>
   * ImmutableSource.builder()
   *    .catalogueId(long) // required {@link Source#catalogueId() catalogueId}
   *    .addRips|addAllRips(com.tortetec.peersremote.entity.media_locator.data.Rip) // {@link Source#rips() rips} elements
   *    .build();
   * </pre>
   * @return A new ImmutableSource builder
   */
  public static ImmutableSource.Builder builder() {
    return new ImmutableSource.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableSource ImmutableSource}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * Each required attribute owns one bit, and catalogueId is the only one. The setter clears the
     * bit, and build() refuses while any bit is still set. Setting catalogueId to 0 still counts
     * as set.
     */
    private static final long INIT_BIT_CATALOGUE_ID = 0x1L;
    private long initBits = 0x1L;

    private long catalogueId;
    /**
     * Rips are optional, so an empty list builds fine.
     */
    private List<Rip> rips = new ArrayList<Rip>();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Source} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * List elements will be added to those already present.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Source instance) {
      // Rips are appended, so calling from() twice duplicates them.
      requireNonNull(instance, "instance");
      catalogueId(instance.catalogueId());
      addAllRips(instance.rips());
      return this;
    }

    /**
     * Initializes the value for the {@link Source#catalogueId() catalogueId} attribute.
     * @param catalogueId The value for catalogueId 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder catalogueId(long catalogueId) {
      this.catalogueId = catalogueId;
      initBits &= ~INIT_BIT_CATALOGUE_ID;
      return this;
    }

    /**
     * Adds one element to {@link Source#rips() rips} list.
     * @param element A rips element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addRips(Rip element) {
      // Nulls are rejected on entry, so the list never holds null.
      rips.add(requireNonNull(element, "rips element"));
      return this;
    }

    /**
     * Adds elements to {@link Source#rips() rips} list.
     * @param elements An array of rips elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addRips(Rip... elements) {
      for (Rip element : elements) {
        rips.add(requireNonNull(element, "rips element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link Source#rips() rips} list.
     * @param elements An iterable of rips elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder rips(Iterable<? extends Rip> elements) {
      // If elements holds a null, the NullPointerException leaves the builder with only the
      // elements that came before it.
      this.rips.clear();
      return addAllRips(elements);
    }

    /**
     * Adds elements to {@link Source#rips() rips} list.
     * @param elements An iterable of rips elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllRips(Iterable<? extends Rip> elements) {
      for (Rip element : elements) {
        rips.add(requireNonNull(element, "rips element"));
      }
      return this;
    }

    /**
     * Builds a new {@link ImmutableSource ImmutableSource}.
     * @return An immutable instance of Source
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableSource build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // The builder's list stays mutable and the builder may be reused, so the instance gets its
      // own copy.
      return new ImmutableSource(catalogueId, createUnmodifiableList(true, rips));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      // The message names the missing attributes, e.g. "... not set [catalogueId]".
      if ((initBits & INIT_BIT_CATALOGUE_ID) != 0) attributes.add("catalogueId");
      return "Cannot build Source, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) {
      throw new NullPointerException(message);
    }
    return obj;
  }

  /**
   * An empty Collection returns the shared empty list without iterating. Otherwise the elements
   * are copied, and skipNulls is tested before checkNulls.
   */
  private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
    ArrayList<T> list;
    if (iterable instanceof Collection<?>) {
      int size = ((Collection<?>) iterable).size();
      if (size == 0) return Collections.emptyList();
      list = new ArrayList<>();
    } else {
      list = new ArrayList<>();
    }
    for (T element : iterable) {
      if (skipNulls && element == null) continue;
      if (checkNulls) requireNonNull(element, "element");
      list.add(element);
    }
    return list;
  }

  /**
   * Zero elements give emptyList and one gives singletonList. Larger lists get an unmodifiable
   * view, wrapping the given list itself when clone is false, so the caller must keep no other
   * reference to it.
   */
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
    case 0: return Collections.emptyList();
    case 1: return Collections.singletonList(list.get(0));
    default:
      if (clone) {
        return Collections.unmodifiableList(new ArrayList<>(list));
      } else {
        if (list instanceof ArrayList<?>) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
      }
    }
  }
}
