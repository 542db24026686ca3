package com.tortetec.peersremote.entity.media_guide.data;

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
 * Value type for Telecast. In a built instance title and description are never null, and images is
 * never null and cannot be modified through the returned list. beginDate, tvShow and channel may
 * be null.
 */
@ParametersAreNonnullByDefault
@Immutable
@SuppressWarnings({"all"})
public final class ImmutableTelecast extends Telecast {
  private final long id;
  private final String title;
  private final String description;
  private final @Nullable Calendar beginDate;
  private final long durationMillis;
  private final List<TelecastImage> images;
  private final @Nullable TvShow tvShow;
  private final @Nullable Channel channel;
  private final int ageRestriction;
  private final long viewsCount;
  private final long parentId;

  private ImmutableTelecast(
      long id,
      String title,
      String description,
      @Nullable Calendar beginDate,
      long durationMillis,
      List<TelecastImage> images,
      @Nullable TvShow tvShow,
      @Nullable Channel channel,
      int ageRestriction,
      long viewsCount,
      long parentId) {
    this.id = id;
    this.title = title;
    this.description = description;
    this.beginDate = beginDate;
    this.durationMillis = durationMillis;
    this.images = images;
    this.tvShow = tvShow;
    this.channel = channel;
    this.ageRestriction = ageRestriction;
    this.viewsCount = viewsCount;
    this.parentId = parentId;
  }

  /**
   * @return Telecast ID.
   */
  @Override
  public long id() {
    return id;
  }

  /**
   * @return Telecast title.
   */
  @Override
  public String title() {
    return title;
  }

  /**
   * @return Telecast description.
   */
  @Override
  public String description() {
    return description;
  }

  /**
   * @return Date of telecast beginning if available.
   */
  @Override
  public @Nullable Calendar beginDate() {
    return beginDate;
  }

  /**
   * @return Duration of telecast in milliseconds.
   */
  @Override
  public long durationMillis() {
    return durationMillis;
  }

  /**
   * @return List of images attached to telecast.
   */
  @Override
  public List<TelecastImage> images() {
    return images;
  }

  /**
   * @return TV show of telecast if it belongs to any.
   */
  @Override
  public @Nullable TvShow tvShow() {
    return tvShow;
  }

  /**
   * @return Channel where telecast is broadcasted, if available.
   */
  @Override
  public @Nullable Channel channel() {
    return channel;
  }

  /**
   * @return Minimum age required to watch the telecast.
   */
  @Override
  public int ageRestriction() {
    return ageRestriction;
  }

  /**
   * @return Views count of the telecast.
   */
  @Override
  public long viewsCount() {
    return viewsCount;
  }

  /**
   * @return Parent ID.
   */
  @Override
  public long parentId() {
    return parentId;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Telecast#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTelecast withId(long value) {
    if (this.id == value) return this;
    return new ImmutableTelecast(value, this.title, this.description, this.beginDate, this.durationMillis, this.images, this.tvShow, this.channel, this.ageRestriction, this.viewsCount, this.parentId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Telecast#title() title} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for title
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTelecast withTitle(String value) {
    // The equality check runs before the null check. A null value gives false here and then fails
    // in requireNonNull naming "title"; withDescription behaves the same way.
    if (this.title.equals(value)) return this;
    String newValue = requireNonNull(value, "title");
    return new ImmutableTelecast(this.id, newValue, this.description, this.beginDate, this.durationMillis, this.images, this.tvShow, this.channel, this.ageRestriction, this.viewsCount, this.parentId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Telecast#description() description} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for description
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTelecast withDescription(String value) {
    if (this.description.equals(value)) return this;
    String newValue = requireNonNull(value, "description");
    return new ImmutableTelecast(this.id, this.title, newValue, this.beginDate, this.durationMillis, this.images, this.tvShow, this.channel, this.ageRestriction, this.viewsCount, this.parentId);
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link Telecast#beginDate() beginDate} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for beginDate (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTelecast withBeginDate(@Nullable Calendar value) {
    // This compares by reference. A different Calendar holding the same time still produces a new
    // instance.
    if (this.beginDate == value) return this;
    return new ImmutableTelecast(this.id, this.title, this.description, value, this.durationMillis, this.images, this.tvShow, this.channel, this.ageRestriction, this.viewsCount, this.parentId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Telecast#durationMillis() durationMillis} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for durationMillis
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTelecast withDurationMillis(long value) {
    if (this.durationMillis == value) return this;
    return new ImmutableTelecast(this.id, this.title, this.description, this.beginDate, value, this.images, this.tvShow, this.channel, this.ageRestriction, this.viewsCount, this.parentId);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Telecast#images() images}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTelecast withImages(TelecastImage... elements) {
    // createSafeList already builds a private list, so clone = false avoids a second copy. There
    // is no identity check here, so every call returns a new instance, even with the same images.
    List<TelecastImage> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableTelecast(this.id, this.title, this.description, this.beginDate, this.durationMillis, newValue, this.tvShow, this.channel, this.ageRestriction, this.viewsCount, this.parentId);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Telecast#images() images}.
   * A shallow reference equality check on the collection is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of images elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableTelecast withImages(Iterable<? extends TelecastImage> elements) {
    // Only this very list, such as the result of images(), returns this. An equal but distinct
    // collection still creates a new instance.
    if (this.images == elements) return this;
    List<TelecastImage> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableTelecast(this.id, this.title, this.description, this.beginDate, this.durationMillis, newValue, this.tvShow, this.channel, this.ageRestriction, this.viewsCount, this.parentId);
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link Telecast#tvShow() tvShow} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for tvShow (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTelecast withTvShow(@Nullable TvShow value) {
    if (this.tvShow == value) return this;
    return new ImmutableTelecast(this.id, this.title, this.description, this.beginDate, this.durationMillis, this.images, value, this.channel, this.ageRestriction, this.viewsCount, this.parentId);
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link Telecast#channel() channel} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for channel (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTelecast withChannel(@Nullable Channel value) {
    if (this.channel == value) return this;
    return new ImmutableTelecast(this.id, this.title, this.description, this.beginDate, this.durationMillis, this.images, this.tvShow, value, this.ageRestriction, this.viewsCount, this.parentId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Telecast#ageRestriction() ageRestriction} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for ageRestriction
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTelecast withAgeRestriction(int value) {
    if (this.ageRestriction == value) return this;
    return new ImmutableTelecast(this.id, this.title, this.description, this.beginDate, this.durationMillis, this.images, this.tvShow, this.channel, value, this.viewsCount, this.parentId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Telecast#viewsCount() viewsCount} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for viewsCount
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTelecast withViewsCount(long value) {
    if (this.viewsCount == value) return this;
    return new ImmutableTelecast(this.id, this.title, this.description, this.beginDate, this.durationMillis, this.images, this.tvShow, this.channel, this.ageRestriction, value, this.parentId);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Telecast#parentId() parentId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for parentId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTelecast withParentId(long value) {
    if (this.parentId == value) return this;
    return new ImmutableTelecast(this.id, this.title, this.description, this.beginDate, this.durationMillis, this.images, this.tvShow, this.channel, this.ageRestriction, this.viewsCount, value);
  }

  @Override
  public boolean equals(@javax.annotation.Nullable Object another) {
    if (this == another) return true;
    // Only ImmutableTelecast values can be equal. A different Telecast subclass carrying the same
    // data compares false.
    return another instanceof ImmutableTelecast
        && equalTo((ImmutableTelecast) another);
  }

  private boolean equalTo(ImmutableTelecast another) {
    return id == another.id
        && title.equals(another.title)
        && description.equals(another.description)
        && equals(beginDate, another.beginDate)
        && durationMillis == another.durationMillis
        && images.equals(another.images)
        && equals(tvShow, another.tvShow)
        && equals(channel, another.channel)
        && ageRestriction == another.ageRestriction
        && viewsCount == another.viewsCount
        && parentId == another.parentId;
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code title}, {@code description}, {@code beginDate}, {@code durationMillis}, {@code images}, {@code tvShow}, {@code channel}, {@code ageRestriction}, {@code viewsCount}, {@code parentId}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // This hash must cover every attribute compared in equalTo(), mixed in a fixed order with
    // multiplier 17 from a start of 31.
    int h = 31;
    h = h * 17 + (int) (id ^ (id >>> 32));
    h = h * 17 + title.hashCode();
    h = h * 17 + description.hashCode();
    h = h * 17 + hashCode(beginDate);
    // durationMillis, viewsCount and parentId are folded like id: the high 32 bits are XORed into
    // the low 32 before the cast to int.
    h = h * 17 + (int) (durationMillis ^ (durationMillis >>> 32));
    h = h * 17 + images.hashCode();
    h = h * 17 + hashCode(tvShow);
    h = h * 17 + hashCode(channel);
    h = h * 17 + ageRestriction;
    h = h * 17 + (int) (viewsCount ^ (viewsCount >>> 32));
    h = h * 17 + (int) (parentId ^ (parentId >>> 32));
    return h;
  }

  /**
   * Prints the immutable value {@code Telecast} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "Telecast{"
        + "id=" + id
        + ", title=" + title
        + ", description=" + description
        + ", beginDate=" + beginDate
        + ", durationMillis=" + durationMillis
        + ", images=" + images
        + ", tvShow=" + tvShow
        + ", channel=" + channel
        + ", ageRestriction=" + ageRestriction
        + ", viewsCount=" + viewsCount
        + ", parentId=" + parentId
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link Telecast} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Telecast instance
   */
  public static ImmutableTelecast copyOf(Telecast instance) {
    // An instance that is already immutable is returned as is. Others are rebuilt, which fails
    // with NullPointerException if title or description is null, and their images are copied into
    // a new list.
    if (instance instanceof ImmutableTelecast) {
      return (ImmutableTelecast) instance;
    }
    return ImmutableTelecast.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableTelecast ImmutableTelecast}.
   * <pre>
   * ImmutableTelecast.builder()
   *    .id(long) // required {@link Telecast#id() id}
   *    .title(String) // required {@link Telecast#title() title}
   *    .description(String) // required {@link Telecast#description() description}
   *    .beginDate(Calendar) // nullable {@link Telecast#beginDate() beginDate}
   *    .durationMillis(long) // required {@link Telecast#durationMillis() durationMillis}
   *    .addImages|addAllImages(com.tortetec.peersremote.entity.media_guide.data.TelecastImage) // {@link Telecast#images() images} elements
   *    .tvShow(TvShow) // nullable {@link Telecast#tvShow() tvShow}
   *    .channel(Channel) // nullable {@link Telecast#channel() channel}
   *    .ageRestriction(int) // required {@link Telecast#ageRestriction() ageRestriction}
   *    .viewsCount(long) // required {@link Telecast#viewsCount() viewsCount}
   *    .parentId(long) // required {@link Telecast#parentId() parentId}
   *    .build();
   * </pre>
   * @return A new ImmutableTelecast builder
   */
  public static ImmutableTelecast.Builder builder() {
    return new ImmutableTelecast.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableTelecast ImmutableTelecast}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * Bits must stay distinct powers of two whose sum equals the starting initBits. A new required
     * attribute needs a new bit and a wider start mask.
     */
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_TITLE = 0x2L;
    private static final long INIT_BIT_DESCRIPTION = 0x4L;
    private static final long INIT_BIT_DURATION_MILLIS = 0x8L;
    private static final long INIT_BIT_AGE_RESTRICTION = 0x10L;
    private static final long INIT_BIT_VIEWS_COUNT = 0x20L;
    private static final long INIT_BIT_PARENT_ID = 0x40L;
    /**
     * 0x7f sets one bit each for id, title, description, durationMillis, ageRestriction,
     * viewsCount and parentId. Each setter clears its own bit, and build() needs the value to be
     * 0. For example, with everything set except viewsCount and parentId the value is 0x60, and
     * the error lists [viewsCount, parentId]. beginDate, tvShow, channel and images have no bit
     * and may be left unset; images is then empty.
     */
    private long initBits = 0x7fL;

    private long id;
    private @javax.annotation.Nullable String title;
    private @javax.annotation.Nullable String description;
    private @javax.annotation.Nullable Calendar beginDate;
    private long durationMillis;
    private List<TelecastImage> images = new ArrayList<>();
    private @javax.annotation.Nullable TvShow tvShow;
    private @javax.annotation.Nullable Channel channel;
    private int ageRestriction;
    private long viewsCount;
    private long parentId;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Telecast} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Telecast instance) {
      requireNonNull(instance, "instance");
      id(instance.id());
      title(instance.title());
      description(instance.description());
      Calendar beginDateValue = instance.beginDate();
      if (beginDateValue != null) {
        beginDate(beginDateValue);
      }
      durationMillis(instance.durationMillis());
      // Images are appended, not replaced. Calling from() twice with a telecast holding 2 images
      // leaves 4 in the builder; use images(...) to replace them.
      addAllImages(instance.images());
      TvShow tvShowValue = instance.tvShow();
      if (tvShowValue != null) {
        tvShow(tvShowValue);
      }
      Channel channelValue = instance.channel();
      if (channelValue != null) {
        channel(channelValue);
      }
      ageRestriction(instance.ageRestriction());
      viewsCount(instance.viewsCount());
      parentId(instance.parentId());
      return this;
    }

    /**
     * Initializes the value for the {@link Telecast#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder id(long id) {
      this.id = id;
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link Telecast#title() title} attribute.
     * @param title The value for title 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder title(String title) {
      this.title = requireNonNull(title, "title");
      initBits &= ~INIT_BIT_TITLE;
      return this;
    }

    /**
     * Initializes the value for the {@link Telecast#description() description} attribute.
     * @param description The value for description 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder description(String description) {
      this.description = requireNonNull(description, "description");
      initBits &= ~INIT_BIT_DESCRIPTION;
      return this;
    }

    /**
     * Initializes the value for the {@link Telecast#beginDate() beginDate} attribute.
     * @param beginDate The value for beginDate (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder beginDate(@Nullable Calendar beginDate) {
      this.beginDate = beginDate;
      return this;
    }

    /**
     * Initializes the value for the {@link Telecast#durationMillis() durationMillis} attribute.
     * @param durationMillis The value for durationMillis 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder durationMillis(long durationMillis) {
      this.durationMillis = durationMillis;
      initBits &= ~INIT_BIT_DURATION_MILLIS;
      return this;
    }

    /**
     * Adds one element to {@link Telecast#images() images} list.
     * @param element A images element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addImages(TelecastImage element) {
      // Null elements are rejected as they are added, so build() never sees a null in images.
      this.images.add(requireNonNull(element, "images element"));
      return this;
    }

    /**
     * Adds elements to {@link Telecast#images() images} list.
     * @param elements An array of images elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addImages(TelecastImage... elements) {
      for (TelecastImage element : elements) {
        this.images.add(requireNonNull(element, "images element"));
      }
      return this;
    }

    /**
     * Sets or replaces all elements for {@link Telecast#images() images} list.
     * @param elements An iterable of images elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder images(Iterable<? extends TelecastImage> elements) {
      // Clearing first makes this a replacement, unlike addAllImages, which appends.
      this.images.clear();
      return addAllImages(elements);
    }

    /**
     * Adds elements to {@link Telecast#images() images} list.
     * @param elements An iterable of images elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllImages(Iterable<? extends TelecastImage> elements) {
      for (TelecastImage element : elements) {
        this.images.add(requireNonNull(element, "images element"));
      }
      return this;
    }

    /**
     * Initializes the value for the {@link Telecast#tvShow() tvShow} attribute.
     * @param tvShow The value for tvShow (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder tvShow(@Nullable TvShow tvShow) {
      this.tvShow = tvShow;
      return this;
    }

    /**
     * Initializes the value for the {@link Telecast#channel() channel} attribute.
     * @param channel The value for channel (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder channel(@Nullable Channel channel) {
      this.channel = channel;
      return this;
    }

    /**
     * Initializes the value for the {@link Telecast#ageRestriction() ageRestriction} attribute.
     * @param ageRestriction The value for ageRestriction 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder ageRestriction(int ageRestriction) {
      this.ageRestriction = ageRestriction;
      initBits &= ~INIT_BIT_AGE_RESTRICTION;
      return this;
    }

    /**
     * Initializes the value for the {@link Telecast#viewsCount() viewsCount} attribute.
     * @param viewsCount The value for viewsCount 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder viewsCount(long viewsCount) {
      this.viewsCount = viewsCount;
      initBits &= ~INIT_BIT_VIEWS_COUNT;
      return this;
    }

    /**
     * Initializes the value for the {@link Telecast#parentId() parentId} attribute.
     * @param parentId The value for parentId 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder parentId(long parentId) {
      this.parentId = parentId;
      initBits &= ~INIT_BIT_PARENT_ID;
      return this;
    }

    /**
     * Builds a new {@link ImmutableTelecast ImmutableTelecast}.
     * @return An immutable instance of Telecast
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableTelecast build() {
      // A bit still set means a required attribute was never given. Without this check it would be
      // built as 0 or null.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // images is copied here (clone = true) because the builder keeps its own ArrayList. Without
      // the copy, later addImages calls on a reused builder would change an instance that was
      // already built.
      return new ImmutableTelecast(
          id,
          title,
          description,
          beginDate,
          durationMillis,
          createUnmodifiableList(true, images),
          tvShow,
          channel,
          ageRestriction,
          viewsCount,
          parentId);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_TITLE) != 0) attributes.add("title");
      if ((initBits & INIT_BIT_DESCRIPTION) != 0) attributes.add("description");
      if ((initBits & INIT_BIT_DURATION_MILLIS) != 0) attributes.add("durationMillis");
      if ((initBits & INIT_BIT_AGE_RESTRICTION) != 0) attributes.add("ageRestriction");
      if ((initBits & INIT_BIT_VIEWS_COUNT) != 0) attributes.add("viewsCount");
      if ((initBits & INIT_BIT_PARENT_ID) != 0) attributes.add("parentId");
      return "Cannot build Telecast, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(T obj, String message) {
    if (obj == null) throw new NullPointerException(message);
    return obj;
  }

  private static int hashCode(Object obj) {
    return obj != null ? obj.hashCode() : 0;
  }

  // Null-safe equality: two nulls are equal, and null never equals a non-null value.
  private static boolean equals(Object a, Object b) {
    return (a == b) || (a != null && a.equals(b));
  }

  /** Copies the elements of {@code iterable} into a new list in iteration order, optionally checking or skipping nulls. */
  private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
      // An empty Collection returns an empty list at once, without iterating. Any other Iterable,
      // even one that turns out to be empty, is walked into a new ArrayList.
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
          // With checkNulls a null element throws NullPointerException "element"; with skipNulls
          // it is dropped instead. The with-methods pass checkNulls only, so null images are
          // rejected, never skipped.
          if (checkNulls) requireNonNull(element, "element");
          list.add(element);
      }
      return list;
  }

  // Returns a list that cannot be changed through the result. Size 0 gives the shared empty list
  // and size 1 a singleton, neither copying anything. For larger lists, clone decides whether the
  // given list is copied first. Pass false only for a freshly made list that nothing else holds,
  // because it is then wrapped directly.
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
      case 0: return Collections.emptyList();
      case 1: return Collections.singletonList(list.get(0));
      default:
        if (clone) {
          return Collections.unmodifiableList(new ArrayList<T>(list));
        } else {
          // The list is kept for the instance's lifetime, so spare capacity is dropped.
          if (list instanceof ArrayList<?>) {
              ((ArrayList<?>) list).trimToSize();
          }
          return Collections.unmodifiableList(list);
        }
    }
  }
}
