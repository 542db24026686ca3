package com.tortetec.peersremote.presentation.data;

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
 * Instances always hold a non-null title and an unmodifiable poster list with no null elements.
 * Equality, hashing and the with-methods all rely on both being set.
 */
@Immutable
@ParametersAreNonnullByDefault
public final class ImmutableTvPosterCollection implements TvPosterCollection {
  private final String title;
  private final List<TvPoster> posters;

  /**
   * Used by of(), so every input is checked here, unlike in the copying constructor below.
   */
  private ImmutableTvPosterCollection(String title, Iterable<? extends TvPoster> posters) {
    this.title = requireNonNull(title, "title");
    // Copies the input into a new list and throws NullPointerException on a null element, so later
    // changes to the caller's iterable are not seen. An empty collection becomes the shared empty
    // list.
    this.posters = createUnmodifiableList(false, createSafeList(posters, true, false));
  }

  /**
   * Runs no checks: callers must pass a non-null title and a list that is already unmodifiable.
   * The first argument is never read.
   */
  private ImmutableTvPosterCollection(
      ImmutableTvPosterCollection original,
      String title,
      List<TvPoster> posters) {
    this.title = title;
    this.posters = posters;
  }

  /**
   * @return The value of the {@code title} attribute
   */
  @Override
  public String title() {
    return title;
  }

  /**
   * @return The value of the {@code posters} attribute
   */
  @Override
  public List<TvPoster> posters() {
    return posters;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TvPosterCollection#title() title} attribute.
   * A value equality check is used to determine if the value is equal or not. If, and only if, an equal value is passed, this method will return the reference to the current object, otherwise a new immutable instance will be created.
   * @param value A new value for title
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTvPosterCollection withTitle(String value) {
    // An equal title returns this same instance, so identity cannot tell whether anything changed.
    // A null value fails the equals test and is rejected on the next line.
    if (this.title.equals(value)) return this;
    String newValue = requireNonNull(value, "title");
    return new ImmutableTvPosterCollection(this, newValue, this.posters);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link TvPosterCollection#posters() posters}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTvPosterCollection withPosters(TvPoster... elements) {
    // Copies the varargs array, so later writes into it do not reach this instance. Always creates
    // a new instance, even when the elements match.
    List<TvPoster> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableTvPosterCollection(this, this.title, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link TvPosterCollection#posters() posters}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of posters elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTvPosterCollection withPosters(Iterable<? extends TvPoster> elements) {
    // This is a reference check only. Passing back posters() returns this, but an equal, distinct
    // list still builds a copy.
    if (this.posters == elements) return this;
    List<TvPoster> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableTvPosterCollection(this, this.title, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableTvPosterCollection} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableTvPosterCollection
        && equalTo((ImmutableTvPosterCollection) another);
  }

  private boolean equalTo(ImmutableTvPosterCollection another) {
    return title.equals(another.title)
        && posters.equals(another.posters);
  }

  /**
   * Computes a hash code from attributes: {@code title}, {@code posters}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // 527 is 31 * 17. For example, a title hash of 1 and an empty list (hash 1) give (1 + 527) *
    // 17 + 1 = 8977. Swapping the field order would change the result.
    return (title.hashCode() + 527) * 17 + posters.hashCode();
  }

  /**
   * Prints the immutable value {@code TvPosterCollection} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "TvPosterCollection{"
        + "title=" + title
        + ", posters=" + posters
        + "}";
  }

  /**
   * Construct a new immutable {@code TvPosterCollection} instance.
   * @param title The value for the {@code title} attribute
   * @param posters The value for the {@code posters} attribute
   * @return An immutable TvPosterCollection instance
   */
  public static ImmutableTvPosterCollection of(String title, List<TvPoster> posters) {
    return of(title, (Iterable<? extends TvPoster>) posters);
  }

  /**
   * Construct a new immutable {@code TvPosterCollection} instance.
   * @param title The value for the {@code title} attribute
   * @param posters The value for the {@code posters} attribute
   * @return An immutable TvPosterCollection instance
   */
  public static ImmutableTvPosterCollection of(String title, Iterable<? extends TvPoster> posters) {
    return new ImmutableTvPosterCollection(title, posters);
  }

  /**
   * Creates an immutable copy of a {@link TvPosterCollection} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable TvPosterCollection instance
   */
  public static ImmutableTvPosterCollection copyOf(TvPosterCollection instance) {
    // Any other implementation is copied through the builder, which throws on a null title or a
    // null poster element.
    if (instance instanceof ImmutableTvPosterCollection) {
      return (ImmutableTvPosterCollection) instance;
    }
    return ImmutableTvPosterCollection.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableTvPosterCollection ImmutableTvPosterCollection}.
   * <pre>
   * ImmutableTvPosterCollection.builder()
   *    .title(String) // required {@link TvPosterCollection#title() title}
   *    .addPosters|addAllPosters(Iterable&lt;com.tortetec.peersremote.presentation.data.TvPoster&gt;) // {@link TvPosterCollection#posters() posters} elements
   *    .build();
   * </pre>
   * @return A new ImmutableTvPosterCollection builder
   */
  public static ImmutableTvPosterCollection.Builder builder() {
    return new ImmutableTvPosterCollection.Builder();
  }

  /**
   * Returns its argument so the check can sit inside an assignment. The message names the
   * attribute that was null.
   */
  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  /**
   * Builds instances of type {@link ImmutableTvPosterCollection ImmutableTvPosterCollection}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_TITLE = 0x1L;
    /**
     * Each set bit marks a required attribute not yet given. Only title is required, so posters
     * may stay empty.
     */
    private long initBits = 0x1L;

    private @Nullable String title;
    private List<TvPoster> posters = new ArrayList<TvPoster>();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code TvPosterCollection} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(TvPosterCollection instance) {
      requireNonNull(instance, "instance");
      title(instance.title());
      addAllPosters(instance.posters());
      return this;
    }

    /**
     * Initializes the value for the {@link TvPosterCollection#title() title} attribute.
     * @param title The value for title 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder title(String title) {
      this.title = requireNonNull(title, "title");
      // Clearing the bit records that title is set. Calling it again is allowed and keeps the last
      // value.
      initBits &= ~INIT_BIT_TITLE;
      return this;
    }

    /**
     * Adds one element to {@link TvPosterCollection#posters() posters} list.
     * @param element A posters element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addPosters(TvPoster element) {
      this.posters.add(requireNonNull(element, "posters element"));
      return this;
    }

    /**
     * Adds elements to {@link TvPosterCollection#posters() posters} list.
     * @param elements An array of posters elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addPosters(TvPoster... elements) {
      for (TvPoster element : elements) {
        this.posters.add(requireNonNull(element, "posters element"));
      }
      return this;
    }

    /**
     * Sets or replaces all elements for {@link TvPosterCollection#posters() posters} list.
     * @param elements An iterable of posters elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder posters(Iterable<? extends TvPoster> elements) {
      // Clears first so this replaces the list rather than appending to it. If elements holds a
      // null, the elements before it stay in the list when the exception is thrown.
      this.posters.clear();
      return addAllPosters(elements);
    }

    /**
     * Adds elements to {@link TvPosterCollection#posters() posters} list.
     * @param elements An iterable of posters elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllPosters(Iterable<? extends TvPoster> elements) {
      for (TvPoster element : elements) {
        this.posters.add(requireNonNull(element, "posters element"));
      }
      return this;
    }

    /**
     * Builds a new {@link ImmutableTvPosterCollection ImmutableTvPosterCollection}.
     * @return An immutable instance of TvPosterCollection
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableTvPosterCollection build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // Clones the builder's list, so reusing the builder afterwards cannot change the built
      // instance.
      return new ImmutableTvPosterCollection(null, title, createUnmodifiableList(true, posters));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_TITLE) != 0) attributes.add("title");
      return "Cannot build TvPosterCollection, some of required attributes are not set " + attributes;
    }
  }

  private static <T> List<T> createSafeList(
      Iterable<? extends T> iterable,
      boolean checkNulls,
      boolean skipNulls) {
    ArrayList<T> list;
    if (iterable instanceof Collection<?>) {
      int size = ((Collection<?>) iterable).size();
      // An empty collection skips allocation. Iterables that are not collections are always
      // copied, even when empty.
      if (size == 0) return Collections.emptyList();
      list = new ArrayList<T>();
    } else {
      list = new ArrayList<T>();
    }
    for (T element : iterable) {
      // With both flags set, nulls are dropped rather than thrown, because skipNulls is checked
      // first.
      if (skipNulls && element == null) continue;
      if (checkNulls) requireNonNull(element, "element");
      list.add(element);
    }
    return list;
  }

  /**
   * Sizes 0 and 1 use compact immutable forms. With clone false the given list itself is wrapped,
   * so the caller must hand over a list that nobody else keeps.
   */
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
    case 0: return Collections.emptyList();
    case 1: return Collections.singletonList(list.get(0));
    default:
      if (clone) {
        return Collections.unmodifiableList(new ArrayList<T>(list));
      } else {
        if (list instanceof ArrayList<?>) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
      }
    }
  }
}
