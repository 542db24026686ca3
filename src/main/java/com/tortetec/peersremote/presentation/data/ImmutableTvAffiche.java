package com.tortetec.peersremote.presentation.data;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Immutable implementation of {@link TvAffiche}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableTvAffiche.builder()}.
 */
@ParametersAreNonnullByDefault
@Immutable
public final class ImmutableTvAffiche implements TvAffiche {
  private final String title;
  private final @Nullable String posterUrl;
  private final @Nullable Calendar beginTime;
  private final @Nullable Calendar endTime;
  private final @Nullable String description;
  /**
   * Never null and always unmodifiable: it is either Collections.emptyList, a singletonList or an
   * unmodifiableList built by createUnmodifiableList.
   */
  private final List<TvPosterCollection> relatedContent;

  /**
   * Performs no checks. All callers have already rejected a null title and null list elements, so
   * this constructor must stay private.
   */
  private ImmutableTvAffiche(
      String title,
      @Nullable String posterUrl,
      @Nullable Calendar beginTime,
      @Nullable Calendar endTime,
      @Nullable String description,
      List<TvPosterCollection> relatedContent) {
    this.title = title;
    this.posterUrl = posterUrl;
    this.beginTime = beginTime;
    this.endTime = endTime;
    this.description = description;
    this.relatedContent = relatedContent;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public @Nullable String posterUrl() {
    return posterUrl;
  }

  @Override
  public @Nullable Calendar beginTime() {
    return beginTime;
  }

  @Override
  public @Nullable Calendar endTime() {
    return endTime;
  }

  @Override
  public @Nullable String description() {
    return description;
  }

  @Override
  public List<TvPosterCollection> relatedContent() {
    return relatedContent;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TvAffiche#title() title} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for title
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTvAffiche withTitle(String value) {
    // A null value fails this equals test and then hits requireNonNull, so withTitle(null) throws
    // NullPointerException with message "title".
    if (this.title.equals(value)) return this;
    String newValue = requireNonNull(value, "title");
    return new ImmutableTvAffiche(newValue, this.posterUrl, this.beginTime, this.endTime, this.description, this.relatedContent);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TvAffiche#posterUrl() posterUrl} attribute (can be {@code null}).
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for posterUrl (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTvAffiche withPosterUrl(@Nullable String value) {
    return equals(this.posterUrl, value) ? this : new ImmutableTvAffiche(this.title, value, this.beginTime, this.endTime, this.description, this.relatedContent);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TvAffiche#beginTime() beginTime} attribute (can be {@code null}).
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for beginTime (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTvAffiche withBeginTime(@Nullable Calendar value) {
    // Only reference identity is tested here, while equals() compares Calendars by value. Passing
    // a distinct but equal Calendar therefore returns a new instance that is equal to this.
    return this.beginTime == value ? this : new ImmutableTvAffiche(this.title, this.posterUrl, value, this.endTime, this.description, this.relatedContent);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TvAffiche#endTime() endTime} attribute (can be {@code null}).
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for endTime (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTvAffiche withEndTime(@Nullable Calendar value) {
    return this.endTime == value ? this : new ImmutableTvAffiche(this.title, this.posterUrl, this.beginTime, value, this.description, this.relatedContent);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TvAffiche#description() description} attribute (can be {@code null}).
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for description (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTvAffiche withDescription(@Nullable String value) {
    return equals(this.description, value) ? this : new ImmutableTvAffiche(this.title, this.posterUrl, this.beginTime, this.endTime, value, this.relatedContent);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link TvAffiche#relatedContent() relatedContent}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTvAffiche withRelatedContent(TvPosterCollection... elements) {
    // The varargs form has no identity shortcut and always builds a new instance. A null element
    // throws NullPointerException with message "element". clone is false because createSafeList
    // already returned a fresh list that nothing else holds.
    List<TvPosterCollection> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableTvAffiche(this.title, this.posterUrl, this.beginTime, this.endTime, this.description, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link TvAffiche#relatedContent() relatedContent}.
   * A shallow reference equality check on the iterable is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of relatedContent elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTvAffiche withRelatedContent(Iterable<? extends TvPosterCollection> elements) {
    // Only the exact list this instance holds returns this. Any other iterable, even one with
    // equal contents, is copied into a new instance.
    if (this.relatedContent == elements) return this;
    List<TvPosterCollection> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableTvAffiche(this.title, this.posterUrl, this.beginTime, this.endTime, this.description, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableTvAffiche} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@javax.annotation.Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableTvAffiche
        && equalTo((ImmutableTvAffiche) another);
  }

  private boolean equalTo(ImmutableTvAffiche another) {
    // List equality is element-wise and depends on order, so the same collections in another order
    // make a different value.
    return title.equals(another.title)
        && equals(posterUrl, another.posterUrl)
        && equals(beginTime, another.beginTime)
        && equals(endTime, another.endTime)
        && equals(description, another.description)
        && relatedContent.equals(another.relatedContent);
  }

  /**
   * Computes a hash code from attributes: {@code title}, {@code posterUrl}, {@code beginTime}, {@code endTime}, {@code description}, {@code relatedContent}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Example with title "A" (hash 65), all nullable fields null and relatedContent empty (hash
    // 1): 527+65=592, then 10064, 171088, 2908496, 49444432, and finally 49444432*17+1=840555345.
    int h = 527;
    h += title.hashCode();
    h = h * 17 + hashCode(posterUrl);
    h = h * 17 + hashCode(beginTime);
    h = h * 17 + hashCode(endTime);
    h = h * 17 + hashCode(description);
    h = h * 17 + relatedContent.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code TvAffiche} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "TvAffiche{"
        + "title=" + title
        + ", posterUrl=" + posterUrl
        + ", beginTime=" + beginTime
        + ", endTime=" + endTime
        + ", description=" + description
        + ", relatedContent=" + relatedContent
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link TvAffiche} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable TvAffiche instance
   */
  public static ImmutableTvAffiche copyOf(TvAffiche instance) {
    // Instances of this class are returned as is. Any other implementation is rebuilt through the
    // builder, which copies relatedContent into a new list.
    if (instance instanceof ImmutableTvAffiche) {
      return (ImmutableTvAffiche) instance;
    }
    return ImmutableTvAffiche.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableTvAffiche ImmutableTvAffiche}.
   * <pre>
   * ImmutableTvAffiche.builder()
   *    .title(String) // required {@link TvAffiche#title() title}
   *    .posterUrl(String | null) // nullable {@link TvAffiche#posterUrl() posterUrl}
   *    .beginTime(Calendar | null) // nullable {@link TvAffiche#beginTime() beginTime}
   *    .endTime(Calendar | null) // nullable {@link TvAffiche#endTime() endTime}
   *    .description(String | null) // nullable {@link TvAffiche#description() description}
   *    .addRelatedContent|addAllRelatedContent(TvPosterCollection) // {@link TvAffiche#relatedContent() relatedContent} elements
   *    .build();
   * </pre>
   * @return A new ImmutableTvAffiche builder
   */
  public static ImmutableTvAffiche.Builder builder() {
    return new ImmutableTvAffiche.Builder();
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  private static int hashCode(Object object) {
    return object != null ? object.hashCode() : 0;
  }

  private static boolean equals(Object left, Object right) {
    return left == right || left != null && left.equals(right);
  }

  /**
   * Builds instances of type {@link ImmutableTvAffiche ImmutableTvAffiche}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_TITLE = 0x1L;
    /**
     * Only title is required. relatedContent may stay empty, and every other attribute may stay
     * null.
     */
    private long initBits = 0x1L;

    private @Nullable String title;
    private @Nullable String posterUrl;
    private @Nullable Calendar beginTime;
    private @Nullable Calendar endTime;
    private @Nullable String description;
    /**
     * The builder list is mutable and accumulates elements across calls. build() copies it, so
     * instances never share it.
     */
    private List<TvPosterCollection> relatedContent = new ArrayList<TvPosterCollection>();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code TvAffiche} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableTvAffiche.Builder from(TvAffiche instance) {
      requireNonNull(instance, "instance");
      // title is always overwritten. Null optional values are skipped, so values set earlier
      // survive, and relatedContent is appended. Calling from twice with the same instance
      // therefore duplicates every related element.
      title(instance.title());
      String posterUrlValue = instance.posterUrl();
      if (posterUrlValue != null) {
        posterUrl(posterUrlValue);
      }
      Calendar beginTimeValue = instance.beginTime();
      if (beginTimeValue != null) {
        beginTime(beginTimeValue);
      }
      Calendar endTimeValue = instance.endTime();
      if (endTimeValue != null) {
        endTime(endTimeValue);
      }
      String descriptionValue = instance.description();
      if (descriptionValue != null) {
        description(descriptionValue);
      }
      addAllRelatedContent(instance.relatedContent());
      return this;
    }

    /**
     * Initializes the value for the {@link TvAffiche#title() title} attribute.
     * @param title The value for title 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableTvAffiche.Builder title(String title) {
      this.title = requireNonNull(title, "title");
      initBits &= ~INIT_BIT_TITLE;
      return this;
    }

    /**
     * Initializes the value for the {@link TvAffiche#posterUrl() posterUrl} attribute (can be {@code null}).
     * @param posterUrl The value for posterUrl (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableTvAffiche.Builder posterUrl(@Nullable String posterUrl) {
      this.posterUrl = posterUrl;
      return this;
    }

    /**
     * Initializes the value for the {@link TvAffiche#beginTime() beginTime} attribute (can be {@code null}).
     * @param beginTime The value for beginTime (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableTvAffiche.Builder beginTime(@Nullable Calendar beginTime) {
      this.beginTime = beginTime;
      return this;
    }

    /**
     * Initializes the value for the {@link TvAffiche#endTime() endTime} attribute (can be {@code null}).
     * @param endTime The value for endTime (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableTvAffiche.Builder endTime(@Nullable Calendar endTime) {
      this.endTime = endTime;
      return this;
    }

    /**
     * Initializes the value for the {@link TvAffiche#description() description} attribute (can be {@code null}).
     * @param description The value for description (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableTvAffiche.Builder description(@Nullable String description) {
      this.description = description;
      return this;
    }

    /**
     * Adds one element to {@link TvAffiche#relatedContent() relatedContent} list.
     * @param element A relatedContent element
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableTvAffiche.Builder addRelatedContent(TvPosterCollection element) {
      // A null element throws NullPointerException with message "relatedContent element" and is
      // never added.
      this.relatedContent.add(requireNonNull(element, "relatedContent element"));
      return this;
    }

    /**
     * Adds elements to {@link TvAffiche#relatedContent() relatedContent} list.
     * @param elements An array of relatedContent elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableTvAffiche.Builder addRelatedContent(TvPosterCollection... elements) {
      // A null in the array throws after the elements before it have been added, leaving the
      // builder partly filled.
      for (TvPosterCollection element : elements) {
        this.relatedContent.add(requireNonNull(element, "relatedContent element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link TvAffiche#relatedContent() relatedContent} list.
     * @param elements An iterable of relatedContent elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableTvAffiche.Builder relatedContent(Iterable<? extends TvPosterCollection> elements) {
      // Clears first, so unlike addAllRelatedContent this discards whatever from() or earlier add
      // calls collected.
      this.relatedContent.clear();
      return addAllRelatedContent(elements);
    }

    /**
     * Adds elements to {@link TvAffiche#relatedContent() relatedContent} list.
     * @param elements An iterable of relatedContent elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableTvAffiche.Builder addAllRelatedContent(Iterable<? extends TvPosterCollection> elements) {
      // As with the array form, a null element throws only after the earlier elements have been
      // added.
      for (TvPosterCollection element : elements) {
        this.relatedContent.add(requireNonNull(element, "relatedContent element"));
      }
      return this;
    }

    /**
     * Builds a new {@link ImmutableTvAffiche ImmutableTvAffiche}.
     * @return An immutable instance of TvAffiche
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableTvAffiche build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // clone is true because the builder keeps its list. Copying means later add calls on this
      // builder cannot change instances already built.
      return new ImmutableTvAffiche(title, posterUrl, beginTime, endTime, description, createUnmodifiableList(true, relatedContent));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_TITLE) != 0) attributes.add("title");
      return "Cannot build TvAffiche, some of required attributes are not set " + attributes;
    }
  }

  /**
   * An empty Collection short-circuits to the shared empty list without iterating. skipNulls is
   * tested before checkNulls, so with both set to true a null is dropped rather than rejected.
   */
  private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
    List<T> list;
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
   * Sizes 0 and 1 map to compact immutable lists. For larger lists, clone copies first. Without
   * clone, the result is a view over the given list, so the caller must hand over a list that
   * nothing else holds or changes.
   */
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
    case 0: return Collections.emptyList();
    case 1: return Collections.singletonList(list.get(0));
    default:
      if (clone) {
        return Collections.unmodifiableList(new ArrayList<>(list));
      } else {
        // Drops unused capacity, because the list is never grown again once it is wrapped.
        if (list instanceof ArrayList<?>) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
      }
    }
  }
}
