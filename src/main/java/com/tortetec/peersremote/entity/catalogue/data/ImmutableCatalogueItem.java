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

/**
 * Immutable implementation of {@link CatalogueItem}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableCatalogueItem.builder()}.
 */
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Immutable
public final class ImmutableCatalogueItem implements CatalogueItem {
  // All three fields are non-null once constructed, because the builder and every with-method
  // reject null first. That is why equals and hashCode dereference them without checks.
  private final long id;
  private final MediaGuideType mediaType;
  private final List<Rubric> relatedRubrics;

  // Stores the list as given. Every caller passes a list already wrapped by
  // createUnmodifiableList, so relatedRubrics() never returns a mutable list, whether it is empty,
  // single or larger.
  private ImmutableCatalogueItem(long id, MediaGuideType mediaType, List<Rubric> relatedRubrics) {
    this.id = id;
    this.mediaType = mediaType;
    this.relatedRubrics = relatedRubrics;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @Override
  public long id() {
    return id;
  }

  /**
   * @return The value of the {@code mediaType} attribute
   */
  @Override
  public MediaGuideType mediaType() {
    return mediaType;
  }

  /**
   * @return The value of the {@code relatedRubrics} attribute
   */
  @Override
  public List<Rubric> relatedRubrics() {
    return relatedRubrics;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CatalogueItem#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCatalogueItem withId(long value) {
    if (this.id == value) return this;
    return new ImmutableCatalogueItem(value, this.mediaType, this.relatedRubrics);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CatalogueItem#mediaType() mediaType} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for mediaType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCatalogueItem withMediaType(MediaGuideType value) {
    // A null value fails the reference check against the non-null field, then throws
    // NullPointerException with the message mediaType.
    if (this.mediaType == value) return this;
    MediaGuideType newValue = requireNonNull(value, "mediaType");
    return new ImmutableCatalogueItem(this.id, newValue, this.relatedRubrics);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link CatalogueItem#relatedRubrics() relatedRubrics}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCatalogueItem withRelatedRubrics(Rubric... elements) {
    // Always builds a new instance, even for identical elements. A null element throws
    // NullPointerException. createSafeList already produced a fresh list, so it is wrapped without
    // a second copy.
    List<Rubric> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableCatalogueItem(this.id, this.mediaType, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link CatalogueItem#relatedRubrics() relatedRubrics}.
   * A shallow reference equality check is used on unequal lists to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of relatedRubrics elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCatalogueItem withRelatedRubrics(Iterable<? extends Rubric> elements) {
    // Only the instance's own list returns this. An equal but distinct list still yields a new
    // instance.
    if (this.relatedRubrics == elements) return this;
    List<Rubric> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableCatalogueItem(this.id, this.mediaType, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCatalogueItem} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    // Only another ImmutableCatalogueItem can be equal, never a different CatalogueItem
    // implementation with the same values. The compared fields match those in hashCode.
    return another instanceof ImmutableCatalogueItem
        && equalTo((ImmutableCatalogueItem) another);
  }

  private boolean equalTo(ImmutableCatalogueItem another) {
    return id == another.id
        && mediaType.equals(another.mediaType)
        && relatedRubrics.equals(another.relatedRubrics);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code mediaType}, {@code relatedRubrics}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Folds the upper half of the long into the int; 527 is 17 * 31. Example: id 5 gives 5 ^ 0 =
    // 5, so h starts at 532. Overflow from multiplying by 17 wraps and is harmless for a hash.
    int h = 527 + (int) (id ^ (id >>> 32));
    h = h * 17 + mediaType.hashCode();
    h = h * 17 + relatedRubrics.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code CatalogueItem} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "CatalogueItem{"
        + "id=" + id
        + ", mediaType=" + mediaType
        + ", relatedRubrics=" + relatedRubrics
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link CatalogueItem} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CatalogueItem instance
   */
  public static ImmutableCatalogueItem copyOf(CatalogueItem instance) {
    // An ImmutableCatalogueItem argument is returned itself, not copied. Other implementations go
    // through the builder, which throws NullPointerException on a null mediaType or rubric
    // element.
    if (instance instanceof ImmutableCatalogueItem) {
      return (ImmutableCatalogueItem) instance;
    }
    return ImmutableCatalogueItem.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableCatalogueItem ImmutableCatalogueItem}.
   * <pre>
   * ImmutableCatalogueItem.builder()
   *    .id(long) // required {@link CatalogueItem#id() id}
   *    .mediaType(com.tortetec.peersremote.entity.catalogue.data.MediaGuideType) // required {@link CatalogueItem#mediaType() mediaType}
   *    .addRelatedRubrics|addAllRelatedRubrics(com.tortetec.peersremote.entity.catalogue.data.Rubric) // {@link CatalogueItem#relatedRubrics() relatedRubrics} elements
   *    .build();
   * </pre>
   * @return A new ImmutableCatalogueItem builder
   */
  public static ImmutableCatalogueItem.Builder builder() {
    return new ImmutableCatalogueItem.Builder();
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  // Copies any iterable into a fresh list, except an empty Collection, which returns the shared
  // empty list at once. A null element throws when checkNulls is set. It is dropped only when
  // skipNulls is set, which no caller here does.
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
   * Builds instances of type {@link ImmutableCatalogueItem ImmutableCatalogueItem}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * Each required attribute owns one bit. initBits starts with all of them set (0x3), and each
     * setter clears its own bit. A new required attribute needs a new bit and a wider starting
     * mask.
     */
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_MEDIA_TYPE = 0x2L;
    private long initBits = 0x3L;

    private long id;
    private @Nullable MediaGuideType mediaType;
    private List<Rubric> relatedRubrics = new ArrayList<Rubric>();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code CatalogueItem} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Collection elements from instances are added to this builder's
     * corresponding collection.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(CatalogueItem instance) {
      // id and mediaType are overwritten, but rubrics are appended. Calling from twice, or after
      // adding rubrics, duplicates elements.
      requireNonNull(instance, "instance");
      id(instance.id());
      mediaType(instance.mediaType());
      addAllRelatedRubrics(instance.relatedRubrics());
      return this;
    }

    /**
     * Initializes the value for the {@link CatalogueItem#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder id(long id) {
      this.id = id;
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link CatalogueItem#mediaType() mediaType} attribute.
     * @param mediaType The value for mediaType 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder mediaType(MediaGuideType mediaType) {
      this.mediaType = requireNonNull(mediaType, "mediaType");
      initBits &= ~INIT_BIT_MEDIA_TYPE;
      return this;
    }

    /**
     * Adds one element to {@link CatalogueItem#relatedRubrics() relatedRubrics} list.
     * @param element A relatedRubrics element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addRelatedRubrics(Rubric element) {
      this.relatedRubrics.add(requireNonNull(element, "relatedRubrics element"));
      return this;
    }

    /**
     * Adds elements to {@link CatalogueItem#relatedRubrics() relatedRubrics} list.
     * @param elements An array of relatedRubrics elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addRelatedRubrics(Rubric... elements) {
      for (Rubric element : elements) {
        this.relatedRubrics.add(requireNonNull(element, "relatedRubrics element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link CatalogueItem#relatedRubrics() relatedRubrics} list.
     * @param elements An iterable of relatedRubrics elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder relatedRubrics(Iterable<? extends Rubric> elements) {
      // Clears first. If a null element turns up midway, the elements before it stay in the
      // builder when NullPointerException is thrown.
      this.relatedRubrics.clear();
      return addAllRelatedRubrics(elements);
    }

    /**
     * Adds elements to {@link CatalogueItem#relatedRubrics() relatedRubrics} list.
     * @param elements An iterable of relatedRubrics elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllRelatedRubrics(Iterable<? extends Rubric> elements) {
      for (Rubric element : elements) {
        this.relatedRubrics.add(requireNonNull(element, "relatedRubrics element"));
      }
      return this;
    }

    /**
     * Builds a new {@link ImmutableCatalogueItem ImmutableCatalogueItem}.
     * @return An immutable instance of CatalogueItem
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableCatalogueItem build() {
      // A remaining bit means a required attribute was never set. Example: with only id set,
      // initBits is 0x2 and the message lists [mediaType].
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // The list is copied, so later changes to this builder never reach the built instance.
      return new ImmutableCatalogueItem(id, mediaType, createUnmodifiableList(true, relatedRubrics));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_MEDIA_TYPE) != 0) attributes.add("mediaType");
      return "Cannot build CatalogueItem, some of required attributes are not set " + attributes;
    }
  }

  // Empty and one-element lists become the standard immutable forms. Larger lists are copied when
  // clone is set. Otherwise the caller must own the list exclusively, because it is trimmed and
  // wrapped, not copied.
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
