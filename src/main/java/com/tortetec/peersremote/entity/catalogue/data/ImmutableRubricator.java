package com.tortetec.peersremote.entity.catalogue.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

@ParametersAreNonnullByDefault
@Immutable
public final class ImmutableRubricator implements Rubricator {
  private final List<Rubric> items;
  private final int skipped;
  private final int totalCount;

  private ImmutableRubricator(
      List<Rubric> items,
      int skipped,
      int totalCount) {
    this.items = items;
    this.skipped = skipped;
    this.totalCount = totalCount;
  }

  /**
   * @return The value of the {@code items} attribute
   */
  @Override
  public List<Rubric> items() {
    return items;
  }

  /**
   * @return The value of the {@code skipped} attribute
   */
  @Override
  public int skipped() {
    return skipped;
  }

  /**
   * @return The value of the {@code totalCount} attribute
   */
  @Override
  public int totalCount() {
    return totalCount;
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Rubricator#items() items}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableRubricator withItems(Rubric... elements) {
    // Always builds a new instance, even for the same elements. A null array element throws
    // NullPointerException.
    List<Rubric> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableRubricator(newValue, this.skipped, this.totalCount);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Rubricator#items() items}.
   * A shallow reference equality check is used on unboxed collection to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of items elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableRubricator withItems(Iterable<? extends Rubric> elements) {
    // This is only a reference check: a different list with equal contents is still copied into a
    // new instance.
    if (this.items == elements) return this;
    List<Rubric> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableRubricator(newValue, this.skipped, this.totalCount);
  }

  /**
   * Copy the current immutable object with a value for the {@link Rubricator#skipped() skipped} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for skipped
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRubricator withSkipped(int value) {
    if (this.skipped == value) return this;
    // Reuses the current items list, which every construction path has already made unmodifiable,
    // so no copy is needed.
    return new ImmutableRubricator(this.items, value, this.totalCount);
  }

  /**
   * Copy the current immutable object with a value for the {@link Rubricator#totalCount() totalCount} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for totalCount
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRubricator withTotalCount(int value) {
    if (this.totalCount == value) return this;
    return new ImmutableRubricator(this.items, this.skipped, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableRubricator} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableRubricator
        && equalTo((ImmutableRubricator) another);
  }

  private boolean equalTo(ImmutableRubricator another) {
    // List equality is element-wise and order-sensitive, so the same rubrics in another order are
    // not equal.
    return items.equals(another.items)
        && skipped == another.skipped
        && totalCount == another.totalCount;
  }

  /**
   * Computes a hash code from attributes: {@code items}, {@code skipped}, {@code totalCount}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Example: items hash 1, skipped 2 and totalCount 3 give ((1 + 527) * 17 + 2) * 17 + 3 =
    // 152629.
    return ((items.hashCode() + 527) * 17 + skipped) * 17 + totalCount;
  }

  /**
   * Prints the immutable value {@code Rubricator} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "Rubricator{"
        + "items=" + items
        + ", skipped=" + skipped
        + ", totalCount=" + totalCount
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link Rubricator} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Rubricator instance
   */
  public static ImmutableRubricator copyOf(Rubricator instance) {
    // Already-immutable instances are returned unchanged.
    if (instance instanceof ImmutableRubricator) {
      return (ImmutableRubricator) instance;
    }
    return ImmutableRubricator.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableRubricator ImmutableRubricator}.
   * <pre>
   * ImmutableRubricator.builder()
   *    .addItems|addAllItems(Rubric) // {@link Rubricator#items() items} elements
   *    .skipped(int) // required {@link Rubricator#skipped() skipped}
   *    .totalCount(int) // required {@link Rubricator#totalCount() totalCount}
   *    .build();
   * </pre>
   * @return A new ImmutableRubricator builder
   */
  public static ImmutableRubricator.Builder builder() {
    return new ImmutableRubricator.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableRubricator ImmutableRubricator}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_SKIPPED = 0x1L;
    private static final long INIT_BIT_TOTAL_COUNT = 0x2L;
    /**
     * Only skipped and totalCount are required (0x3). items has no bit, so a builder with no items
     * produces an empty list.
     */
    private long initBits = 0x3L;

    private List<Rubric> items = new ArrayList<Rubric>();
    private int skipped;
    private int totalCount;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Rubricator} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Rubricator instance) {
      // from adds items rather than replacing them, so calling it twice, or after addItems,
      // duplicates elements.
      requireNonNull(instance, "instance");
      addAllItems(instance.items());
      skipped(instance.skipped());
      totalCount(instance.totalCount());
      return this;
    }

    /**
     * Adds one element to {@link Rubricator#items() items} list.
     * @param element A items element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addItems(Rubric element) {
      this.items.add(requireNonNull(element, "items element"));
      return this;
    }

    /**
     * Adds elements to {@link Rubricator#items() items} list.
     * @param elements An array of items elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addItems(Rubric... elements) {
      for (Rubric element : elements) {
        this.items.add(requireNonNull(element, "items element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link Rubricator#items() items} list.
     * @param elements An iterable of items elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder items(Iterable<? extends Rubric> elements) {
      // The list is cleared first. If a later element is null, the NullPointerException leaves the
      // builder holding only the elements before it.
      this.items.clear();
      return addAllItems(elements);
    }

    /**
     * Adds elements to {@link Rubricator#items() items} list.
     * @param elements An iterable of items elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllItems(Iterable<? extends Rubric> elements) {
      // Elements ahead of a null one stay in the list when NullPointerException is thrown.
      for (Rubric element : elements) {
        this.items.add(requireNonNull(element, "items element"));
      }
      return this;
    }

    /**
     * Initializes the value for the {@link Rubricator#skipped() skipped} attribute.
     * @param skipped The value for skipped 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder skipped(int skipped) {
      // No range check: negative or inconsistent counts are stored as given.
      this.skipped = skipped;
      initBits &= ~INIT_BIT_SKIPPED;
      return this;
    }

    /**
     * Initializes the value for the {@link Rubricator#totalCount() totalCount} attribute.
     * @param totalCount The value for totalCount 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder totalCount(int totalCount) {
      this.totalCount = totalCount;
      initBits &= ~INIT_BIT_TOTAL_COUNT;
      return this;
    }

    /**
     * Builds a new {@link ImmutableRubricator ImmutableRubricator}.
     * @return An immutable instance of Rubricator
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableRubricator build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // clone is true because the builder keeps its own list, so later builder calls do not change
      // the built instance.
      return new ImmutableRubricator(createUnmodifiableList(true, items), skipped, totalCount);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_SKIPPED) != 0) attributes.add("skipped");
      if ((initBits & INIT_BIT_TOTAL_COUNT) != 0) attributes.add("totalCount");
      return "Cannot build Rubricator, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(@Nullable T instance, String attributeName) {
    if (instance == null) {
      throw new NullPointerException(attributeName);
    }
    return instance;
  }

  /**
   * An empty Collection returns Collections.emptyList() at once; otherwise elements are copied in
   * iteration order into a new ArrayList. With checkNulls a null element throws
   * NullPointerException with the message "element". skipNulls would drop nulls instead, but every
   * caller here passes false.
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
   * Zero elements map to Collections.emptyList() and one to singletonList. With clone false the
   * given list is trimmed and wrapped without a copy; callers pass false only for a list
   * createSafeList has just made, which nothing else references. With clone true a copy is
   * wrapped, so later changes to the source do not show through.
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
