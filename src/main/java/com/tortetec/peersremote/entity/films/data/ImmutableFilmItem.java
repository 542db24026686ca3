package com.tortetec.peersremote.entity.films.data;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Immutable implementation of {@link FilmItem}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableFilmItem.builder()}.
 */
@ParametersAreNonnullByDefault
@Immutable
public final class ImmutableFilmItem implements FilmItem {
  /**
   * Fields are fixed at construction. imageUrls always holds an unmodifiable list, so callers
   * cannot change an instance through the accessor.
   */
  private final String title;
  private final String magnet;
  private final @Nullable String afficheUrl;
  private final int lengthSec;
  private final String pictureQuality;
  private final List<String> imageUrls;

  /**
   * Performs no checks. Every caller has already rejected nulls for the required attributes and
   * wrapped imageUrls.
   */
  private ImmutableFilmItem(
      String title,
      String magnet,
      @Nullable String afficheUrl,
      int lengthSec,
      String pictureQuality,
      List<String> imageUrls) {
    this.title = title;
    this.magnet = magnet;
    this.afficheUrl = afficheUrl;
    this.lengthSec = lengthSec;
    this.pictureQuality = pictureQuality;
    this.imageUrls = imageUrls;
  }

  /**
   * @return The value of the {@code title} attribute
   */
  @Override
  public String title() {
    return title;
  }

  /**
   * @return The value of the {@code magnet} attribute
   */
  @Override
  public String magnet() {
    return magnet;
  }

  /**
   * @return The value of the {@code afficheUrl} attribute
   */
  @Override
  public @Nullable String afficheUrl() {
    return afficheUrl;
  }

  /**
   * @return The value of the {@code lengthSec} attribute
   */
  @Override
  public int lengthSec() {
    return lengthSec;
  }

  /**
   * @return The value of the {@code pictureQuality} attribute
   */
  @Override
  public String pictureQuality() {
    return pictureQuality;
  }

  /**
   * @return The value of the {@code imageUrls} attribute
   */
  @Override
  public List<String> imageUrls() {
    return imageUrls;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FilmItem#title() title} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for title
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFilmItem withTitle(String value) {
    // A null value makes equals return false, so the call falls through to requireNonNull and
    // throws NullPointerException("title") instead of returning this.
    if (this.title.equals(value)) return this;
    String newValue = requireNonNull(value, "title");
    return new ImmutableFilmItem(newValue, this.magnet, this.afficheUrl, this.lengthSec, this.pictureQuality, this.imageUrls);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FilmItem#magnet() magnet} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for magnet
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFilmItem withMagnet(String value) {
    if (this.magnet.equals(value)) return this;
    String newValue = requireNonNull(value, "magnet");
    return new ImmutableFilmItem(this.title, newValue, this.afficheUrl, this.lengthSec, this.pictureQuality, this.imageUrls);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FilmItem#afficheUrl() afficheUrl} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for afficheUrl (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFilmItem withAfficheUrl(@Nullable String value) {
    // Uses the null-safe static equals, so passing null when afficheUrl is already null returns
    // this without copying.
    if (equals(this.afficheUrl, value)) return this;
    return new ImmutableFilmItem(this.title, this.magnet, value, this.lengthSec, this.pictureQuality, this.imageUrls);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FilmItem#lengthSec() lengthSec} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for lengthSec
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFilmItem withLengthSec(int value) {
    if (this.lengthSec == value) return this;
    return new ImmutableFilmItem(this.title, this.magnet, this.afficheUrl, value, this.pictureQuality, this.imageUrls);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FilmItem#pictureQuality() pictureQuality} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for pictureQuality
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFilmItem withPictureQuality(String value) {
    if (this.pictureQuality.equals(value)) return this;
    String newValue = requireNonNull(value, "pictureQuality");
    return new ImmutableFilmItem(this.title, this.magnet, this.afficheUrl, this.lengthSec, newValue, this.imageUrls);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link FilmItem#imageUrls() imageUrls}.
   * Always returns a new instance.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilmItem withImageUrls(String... elements) {
    // Always builds a new instance, even for identical elements. A null element throws
    // NullPointerException("element") from createSafeList.
    List<String> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableFilmItem(this.title, this.magnet, this.afficheUrl, this.lengthSec, this.pictureQuality, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link FilmItem#imageUrls() imageUrls}.
   * The iterable value is not checked for deep equality, only for reference equality.
   * @param elements An iterable of imageUrls elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilmItem withImageUrls(Iterable<String> elements) {
    // This is only a reference check. An equal but distinct list still produces a new instance,
    // while passing this.imageUrls back returns this.
    if (this.imageUrls == elements) return this;
    // clone is false because createSafeList has just built a list that nothing else holds, so
    // wrapping it without copying is enough.
    List<String> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableFilmItem(this.title, this.magnet, this.afficheUrl, this.lengthSec, this.pictureQuality, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableFilmItem} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@javax.annotation.Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableFilmItem
        && equalTo((ImmutableFilmItem) another);
  }

  private boolean equalTo(ImmutableFilmItem another) {
    // imageUrls uses List.equals, so order matters: the same URLs in a different order make the
    // values unequal.
    return title.equals(another.title)
        && magnet.equals(another.magnet)
        && equals(afficheUrl, another.afficheUrl)
        && lengthSec == another.lengthSec
        && pictureQuality.equals(another.pictureQuality)
        && imageUrls.equals(another.imageUrls);
  }

  /**
   * Computes a hash code from attributes: {@code title}, {@code magnet}, {@code afficheUrl}, {@code lengthSec}, {@code pictureQuality}, {@code imageUrls}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each attribute folds in as h * 17 + its hash, starting from 31. int overflow wraps without
    // error, and a null afficheUrl contributes 0.
    int h = 31;
    h = h * 17 + title.hashCode();
    h = h * 17 + magnet.hashCode();
    h = h * 17 + hashCode(afficheUrl);
    h = h * 17 + lengthSec;
    h = h * 17 + pictureQuality.hashCode();
    h = h * 17 + imageUrls.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code FilmItem} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "FilmItem{"
        + "title=" + title
        + ", magnet=" + magnet
        + ", afficheUrl=" + afficheUrl
        + ", lengthSec=" + lengthSec
        + ", pictureQuality=" + pictureQuality
        + ", imageUrls=" + imageUrls
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link FilmItem} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable FilmItem instance
   */
  public static ImmutableFilmItem copyOf(FilmItem instance) {
    // An instance that is already immutable is returned as is, not copied. A null instance fails
    // in Builder.from with NullPointerException("instance").
    if (instance instanceof ImmutableFilmItem) {
      return (ImmutableFilmItem) instance;
    }
    return ImmutableFilmItem.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableFilmItem ImmutableFilmItem}.
   * <pre>
   * ImmutableFilmItem.builder()
   *    .title(String) // required {@link FilmItem#title() title}
   *    .magnet(String) // required {@link FilmItem#magnet() magnet}
   *    .afficheUrl(String | null) // nullable {@link FilmItem#afficheUrl() afficheUrl}
   *    .lengthSec(int) // required {@link FilmItem#lengthSec() lengthSec}
   *    .pictureQuality(String) // required {@link FilmItem#pictureQuality() pictureQuality}
   *    .addImageUrls|addAllImageUrls(String) // {@link FilmItem#imageUrls() imageUrls} elements
   *    .build();
   * </pre>
   * @return A new ImmutableFilmItem builder
   */
  public static ImmutableFilmItem.Builder builder() {
    return new ImmutableFilmItem.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableFilmItem ImmutableFilmItem}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * Each required attribute owns one bit. afficheUrl and imageUrls have no bit because they are
     * optional.
     */
    private static final long INIT_BIT_TITLE = 0x1L;
    private static final long INIT_BIT_MAGNET = 0x2L;
    private static final long INIT_BIT_LENGTH_SEC = 0x4L;
    private static final long INIT_BIT_PICTURE_QUALITY = 0x8L;
    /**
     * Starts with all four required bits set (0xf), and each setter clears its own bit. Example:
     * after only title and magnet, initBits is 0xc, so build names lengthSec and pictureQuality as
     * missing.
     */
    private long initBits = 0xfL;

    private String title;
    private String magnet;
    private @Nullable String afficheUrl;
    private int lengthSec;
    private String pictureQuality;
    /**
     * Working list owned by the builder. build copies it, so later builder calls do not reach
     * instances that were already built.
     */
    private List<String> imageUrls = new ArrayList<String>();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code FilmItem} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(FilmItem instance) {
      requireNonNull(instance, "instance");
      title(instance.title());
      magnet(instance.magnet());
      // A null afficheUrl is skipped rather than written, so a value already set on this builder
      // survives from().
      @Nullable String afficheUrlValue = instance.afficheUrl();
      if (afficheUrlValue != null) {
        afficheUrl(afficheUrlValue);
      }
      lengthSec(instance.lengthSec());
      pictureQuality(instance.pictureQuality());
      // Appends rather than replaces, so calling from() twice, or after addImageUrls, accumulates
      // image URLs.
      addAllImageUrls(instance.imageUrls());
      return this;
    }

    /**
     * Initializes the value for the {@link FilmItem#title() title} attribute.
     * @param title The value for title 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder title(String title) {
      this.title = requireNonNull(title, "title");
      initBits &= ~INIT_BIT_TITLE;
      return this;
    }

    /**
     * Initializes the value for the {@link FilmItem#magnet() magnet} attribute.
     * @param magnet The value for magnet 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder magnet(String magnet) {
      this.magnet = requireNonNull(magnet, "magnet");
      initBits &= ~INIT_BIT_MAGNET;
      return this;
    }

    /**
     * Initializes the value for the {@link FilmItem#afficheUrl() afficheUrl} attribute.
     * @param afficheUrl The value for afficheUrl (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder afficheUrl(@Nullable String afficheUrl) {
      // Optional: there is no init bit, and null is accepted.
      this.afficheUrl = afficheUrl;
      return this;
    }

    /**
     * Initializes the value for the {@link FilmItem#lengthSec() lengthSec} attribute.
     * @param lengthSec The value for lengthSec 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder lengthSec(int lengthSec) {
      // Any int is accepted, including negatives. Leaving lengthSec unset fails build even though
      // the field defaults to 0, so 0 must be passed explicitly.
      this.lengthSec = lengthSec;
      initBits &= ~INIT_BIT_LENGTH_SEC;
      return this;
    }

    /**
     * Initializes the value for the {@link FilmItem#pictureQuality() pictureQuality} attribute.
     * @param pictureQuality The value for pictureQuality 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder pictureQuality(String pictureQuality) {
      this.pictureQuality = requireNonNull(pictureQuality, "pictureQuality");
      initBits &= ~INIT_BIT_PICTURE_QUALITY;
      return this;
    }

    /**
     * Adds one element to {@link FilmItem#imageUrls() imageUrls} list.
     * @param element A imageUrls element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addImageUrls(String element) {
      this.imageUrls.add(requireNonNull(element, "imageUrls element"));
      return this;
    }

    /**
     * Adds elements to {@link FilmItem#imageUrls() imageUrls} list.
     * @param elements An array of imageUrls elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addImageUrls(String... elements) {
      for (String element : elements) {
        this.imageUrls.add(requireNonNull(element, "imageUrls element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link FilmItem#imageUrls() imageUrls} list.
     * @param elements An iterable of imageUrls elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder imageUrls(Iterable<String> elements) {
      // Clears first, which makes this a replacement rather than an append.
      this.imageUrls.clear();
      return addAllImageUrls(elements);
    }

    /**
     * Adds elements to {@link FilmItem#imageUrls() imageUrls} list.
     * @param elements An iterable of imageUrls elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllImageUrls(Iterable<String> elements) {
      // Elements are added one at a time, so a null element throws after the earlier ones are
      // already in the list.
      for (String element : elements) {
        this.imageUrls.add(requireNonNull(element, "imageUrls element"));
      }
      return this;
    }

    /**
     * Builds a new {@link ImmutableFilmItem ImmutableFilmItem}.
     * @return An immutable instance of FilmItem
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableFilmItem build() {
      // Any remaining bit means a required attribute was never set, and the message lists those
      // attributes by name.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // clone is true because the builder keeps its list and may still add to it. Copying isolates
      // the new instance.
      return new ImmutableFilmItem(title, magnet, afficheUrl, lengthSec, pictureQuality, createUnmodifiableList(true, imageUrls));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_TITLE) != 0) attributes.add("title");
      if ((initBits & INIT_BIT_MAGNET) != 0) attributes.add("magnet");
      if ((initBits & INIT_BIT_LENGTH_SEC) != 0) attributes.add("lengthSec");
      if ((initBits & INIT_BIT_PICTURE_QUALITY) != 0) attributes.add("pictureQuality");
      return "Cannot build FilmItem, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) throw new NullPointerException(message);
    return obj;
  }

  /**
   * null hashes to 0, which matches the null-safe equals below.
   */
  private static int hashCode(Object obj) {
    return obj != null ? obj.hashCode() : 0;
  }

  /**
   * Two nulls are equal, and a null never equals a non-null.
   */
  private static boolean equals(Object a, Object b) {
    return (a == b) || (a != null && a.equals(b));
  }

  /**
   * With checkNulls set, a null element throws NullPointerException("element"). With skipNulls
   * set, nulls are dropped first. An empty Collection short-circuits to the shared empty list,
   * while any other Iterable is always walked.
   */
  private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
    ArrayList<T> list;
    if (iterable instanceof Collection<?>) {
      int size = ((Collection<?>) iterable).size();
      if (size == 0) return Collections.emptyList();
      list = new ArrayList<T>();
    } else {
      list = new ArrayList<T>();
    }
    for (T element : iterable) {
      if (skipNulls && element == null) continue;
      if (checkNulls) requireNonNull(element, "element");
      list.add(element);
    }
    return list;
  }

  /**
   * Returns the shared empty list for size 0 and a singleton for size 1, so the result is
   * unmodifiable in every branch.
   */
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
    case 0: return Collections.emptyList();
    case 1: return Collections.singletonList(list.get(0));
    default:
      if (clone) {
        return Collections.unmodifiableList(new ArrayList<T>(list));
      } else {
        // Without clone the list itself is wrapped, so the caller must pass a list that nothing
        // else will modify. Trimming only drops spare capacity.
        if (list instanceof ArrayList<?>) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
      }
    }
  }
}
