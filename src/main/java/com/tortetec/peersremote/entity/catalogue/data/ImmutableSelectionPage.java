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
public final class ImmutableSelectionPage implements SelectionPage {
  private final List<CatalogueItem> items;
  private final long totalCount;
  private final long itemsSkipped;

  private ImmutableSelectionPage(
      List<CatalogueItem> items,
      long totalCount,
      long itemsSkipped) {
    this.items = items;
    this.totalCount = totalCount;
    this.itemsSkipped = itemsSkipped;
  }

  /**
   * @return The value of the {@code items} attribute
   */
  @Override
  public List<CatalogueItem> items() {
    return items;
  }

  /**
   * @return The value of the {@code totalCount} attribute
   */
  @Override
  public long totalCount() {
    return totalCount;
  }

  /**
   * @return The value of the {@code itemsSkipped} attribute
   */
  @Override
  public long itemsSkipped() {
    return itemsSkipped;
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link SelectionPage#items() items}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableSelectionPage withItems(CatalogueItem... elements) {
    // Always creates a new page, even when the elements match the current ones. A null element
    // throws NullPointerException.
    List<CatalogueItem> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableSelectionPage(newValue, this.totalCount, this.itemsSkipped);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link SelectionPage#items() items}.
   * A shallow reference equality check is used on unboxed collection to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of items elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableSelectionPage withItems(Iterable<? extends CatalogueItem> elements) {
    // Only the same list reference returns this; an equal but distinct list is still copied.
    if (this.items == elements) return this;
    List<CatalogueItem> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableSelectionPage(newValue, this.totalCount, this.itemsSkipped);
  }

  /**
   * Copy the current immutable object with a value for the {@link SelectionPage#totalCount() totalCount} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for totalCount
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSelectionPage withTotalCount(long value) {
    if (this.totalCount == value) return this;
    // Keeps the existing unmodifiable items list; only the count changes.
    return new ImmutableSelectionPage(this.items, value, this.itemsSkipped);
  }

  /**
   * Copy the current immutable object with a value for the {@link SelectionPage#itemsSkipped() itemsSkipped} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for itemsSkipped
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSelectionPage withItemsSkipped(long value) {
    if (this.itemsSkipped == value) return this;
    return new ImmutableSelectionPage(this.items, this.totalCount, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableSelectionPage} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableSelectionPage
        && equalTo((ImmutableSelectionPage) another);
  }

  private boolean equalTo(ImmutableSelectionPage another) {
    // Items compare element-wise in order, and both long counts must match exactly.
    return items.equals(another.items)
        && totalCount == another.totalCount
        && itemsSkipped == another.itemsSkipped;
  }

  /**
   * Computes a hash code from attributes: {@code items}, {@code totalCount}, {@code itemsSkipped}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each long is folded to an int as (int) (x ^ x >>> 32); because >>> binds tighter than ^,
    // this matches Long.hashCode. Example: totalCount 2^32 + 5 folds to 5 ^ 1 = 4 before being
    // mixed in with multiplier 17.
    return ((items.hashCode() + 527) * 17 + (int) (totalCount ^ totalCount >>> 32)) * 17
        + (int) (itemsSkipped ^ itemsSkipped >>> 32);
  }

  /**
   * Prints the immutable value {@code SelectionPage} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "SelectionPage{"
        + "items=" + items
        + ", totalCount=" + totalCount
        + ", itemsSkipped=" + itemsSkipped
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link SelectionPage} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable SelectionPage instance
   */
  public static ImmutableSelectionPage copyOf(SelectionPage instance) {
    // An ImmutableSelectionPage is returned as is, without copying.
    if (instance instanceof ImmutableSelectionPage) {
      return (ImmutableSelectionPage) instance;
    }
    return ImmutableSelectionPage.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableSelectionPage ImmutableSelectionPage}.
   * <pre>
   * ImmutableSelectionPage.builder()
   *    .addItems|addAllItems(CatalogueItem) // {@link SelectionPage#items() items} elements
   *    .totalCount(long) // required {@link SelectionPage#totalCount() totalCount}
   *    .itemsSkipped(long) // required {@link SelectionPage#itemsSkipped() itemsSkipped}
   *    .build();
   * </pre>
   * @return A new ImmutableSelectionPage builder
   */
  public static ImmutableSelectionPage.Builder builder() {
    return new ImmutableSelectionPage.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableSelectionPage ImmutableSelectionPage}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_TOTAL_COUNT = 0x1L;
    private static final long INIT_BIT_ITEMS_SKIPPED = 0x2L;
    /**
     * totalCount and itemsSkipped are required (0x3). items is optional, and zero items yields
     * Collections.emptyList().
     */
    private long initBits = 0x3L;

    private List<CatalogueItem> items = new ArrayList<CatalogueItem>();
    private long totalCount;
    private long itemsSkipped;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code SelectionPage} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(SelectionPage instance) {
      // from appends the source items to any already added, so repeated calls duplicate elements.
      requireNonNull(instance, "instance");
      addAllItems(instance.items());
      totalCount(instance.totalCount());
      itemsSkipped(instance.itemsSkipped());
      return this;
    }

    /**
     * Adds one element to {@link SelectionPage#items() items} list.
     * @param element A items element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addItems(CatalogueItem element) {
      this.items.add(requireNonNull(element, "items element"));
      return this;
    }

    /**
     * Adds elements to {@link SelectionPage#items() items} list.
     * @param elements An array of items elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addItems(CatalogueItem... elements) {
      for (CatalogueItem element : elements) {
        this.items.add(requireNonNull(element, "items element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link SelectionPage#items() items} list.
     * @param elements An iterable of items elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder items(Iterable<? extends CatalogueItem> elements) {
      // The clear happens first, so a null element partway through leaves only the elements that
      // came before it.
      this.items.clear();
      return addAllItems(elements);
    }

    /**
     * Adds elements to {@link SelectionPage#items() items} list.
     * @param elements An iterable of items elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllItems(Iterable<? extends CatalogueItem> elements) {
      // A null element throws NullPointerException, but elements added before it remain in the
      // builder.
      for (CatalogueItem element : elements) {
        this.items.add(requireNonNull(element, "items element"));
      }
      return this;
    }

    /**
     * Initializes the value for the {@link SelectionPage#totalCount() totalCount} attribute.
     * @param totalCount The value for totalCount 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder totalCount(long totalCount) {
      // No range check: negative counts, or a skip larger than the total, are stored as given.
      this.totalCount = totalCount;
      initBits &= ~INIT_BIT_TOTAL_COUNT;
      return this;
    }

    /**
     * Initializes the value for the {@link SelectionPage#itemsSkipped() itemsSkipped} attribute.
     * @param itemsSkipped The value for itemsSkipped 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder itemsSkipped(long itemsSkipped) {
      this.itemsSkipped = itemsSkipped;
      initBits &= ~INIT_BIT_ITEMS_SKIPPED;
      return this;
    }

    /**
     * Builds a new {@link ImmutableSelectionPage ImmutableSelectionPage}.
     * @return An immutable instance of SelectionPage
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableSelectionPage build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // Copies the builder's list (clone true), so the builder can keep changing without affecting
      // this page.
      return new ImmutableSelectionPage(createUnmodifiableList(true, items), totalCount, itemsSkipped);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_TOTAL_COUNT) != 0) attributes.add("totalCount");
      if ((initBits & INIT_BIT_ITEMS_SKIPPED) != 0) attributes.add("itemsSkipped");
      return "Cannot build SelectionPage, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(@Nullable T instance, String attributeName) {
    if (instance == null) {
      throw new NullPointerException(attributeName);
    }
    return instance;
  }

  /**
   * An empty Collection short-circuits to Collections.emptyList(); anything else is copied in
   * order into a new ArrayList. With checkNulls a null element throws NullPointerException
   * "element"; skipNulls is false at every call site.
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
   * list is trimmed and wrapped in place; callers pass false only for a fresh list from
   * createSafeList that nothing else holds. With clone true a copy is wrapped, so later changes to
   * the source do not reach the page.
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
