package com.tortetec.peersremote.presentation.data;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Value type for found TV content. id, category, title and subtitle are required, while imageUrl,
 * subtitleLogoUrl and date may be null. Nulls are rejected only by the Builder, copyOf and the
 * with* methods. The private constructor stores whatever it is given.
 */
@SuppressWarnings("all")
@ParametersAreNonnullByDefault
@Immutable
public final class ImmutableFoundTvContent implements FoundTvContent {
  private final long id;
  private final Category category;
  private final @Nullable String imageUrl;
  private final String title;
  private final String subtitle;
  private final @Nullable String subtitleLogoUrl;
  private final @Nullable Calendar date;

  private ImmutableFoundTvContent(
      long id,
      Category category,
      @Nullable String imageUrl,
      String title,
      String subtitle,
      @Nullable String subtitleLogoUrl,
      @Nullable Calendar date) {
    this.id = id;
    this.category = category;
    this.imageUrl = imageUrl;
    this.title = title;
    this.subtitle = subtitle;
    this.subtitleLogoUrl = subtitleLogoUrl;
    this.date = date;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @Override
  public long id() {
    return id;
  }

  /**
   * @return The value of the {@code category} attribute
   */
  @Override
  public Category category() {
    return category;
  }

  /**
   * @return The value of the {@code imageUrl} attribute
   */
  @Override
  public @Nullable String imageUrl() {
    return imageUrl;
  }

  /**
   * @return The value of the {@code title} attribute
   */
  @Override
  public String title() {
    return title;
  }

  /**
   * @return The value of the {@code subtitle} attribute
   */
  @Override
  public String subtitle() {
    return subtitle;
  }

  /**
   * @return The value of the {@code subtitleLogoUrl} attribute
   */
  @Override
  public @Nullable String subtitleLogoUrl() {
    return subtitleLogoUrl;
  }

  /**
   * @return The value of the {@code date} attribute
   */
  @Override
  public @Nullable Calendar date() {
    return date;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FoundTvContent#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFoundTvContent withId(long value) {
    // An unchanged id returns this.
    if (this.id == value) return this;
    return new ImmutableFoundTvContent(value, this.category, this.imageUrl, this.title, this.subtitle, this.subtitleLogoUrl, this.date);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FoundTvContent#category() category} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for category
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFoundTvContent withCategory(Category value) {
    // The == check returns this only for the very same Category reference, so an equal but
    // distinct Category still produces a new instance. A null argument fails the check and then
    // throws NullPointerException naming "category".
    if (this.category == value) return this;
    Category newValue = requireNonNull(value, "category");
    return new ImmutableFoundTvContent(this.id, newValue, this.imageUrl, this.title, this.subtitle, this.subtitleLogoUrl, this.date);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FoundTvContent#imageUrl() imageUrl} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for imageUrl (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFoundTvContent withImageUrl(@Nullable String value) {
    // Null-tolerant comparison, so null passed over an existing null returns this.
    if (equals(this.imageUrl, value)) return this;
    return new ImmutableFoundTvContent(this.id, this.category, value, this.title, this.subtitle, this.subtitleLogoUrl, this.date);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FoundTvContent#title() title} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for title
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFoundTvContent withTitle(String value) {
    // With a null argument the equals check is false, and requireNonNull then throws naming
    // "title".
    if (this.title.equals(value)) return this;
    String newValue = requireNonNull(value, "title");
    return new ImmutableFoundTvContent(this.id, this.category, this.imageUrl, newValue, this.subtitle, this.subtitleLogoUrl, this.date);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FoundTvContent#subtitle() subtitle} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for subtitle
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFoundTvContent withSubtitle(String value) {
    // Same order as withTitle: the equality check first, then the null check naming "subtitle".
    if (this.subtitle.equals(value)) return this;
    String newValue = requireNonNull(value, "subtitle");
    return new ImmutableFoundTvContent(this.id, this.category, this.imageUrl, this.title, newValue, this.subtitleLogoUrl, this.date);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FoundTvContent#subtitleLogoUrl() subtitleLogoUrl} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for subtitleLogoUrl (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFoundTvContent withSubtitleLogoUrl(@Nullable String value) {
    // Null-tolerant comparison, so null passed over an existing null returns this.
    if (equals(this.subtitleLogoUrl, value)) return this;
    return new ImmutableFoundTvContent(this.id, this.category, this.imageUrl, this.title, this.subtitle, value, this.date);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FoundTvContent#date() date} attribute.
   * A reference equality check (using {@code ==}) is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for date (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFoundTvContent withDate(@Nullable Calendar value) {
    // Only reference identity short-circuits here, while equalTo compares date with
    // Calendar.equals. A different Calendar holding an equal value therefore yields a new instance
    // that still equals this one. Passing null when date is already null returns this.
    if (this.date == value) return this;
    return new ImmutableFoundTvContent(this.id, this.category, this.imageUrl, this.title, this.subtitle, this.subtitleLogoUrl, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableFoundTvContent} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    // instanceof is false for null. Other FoundTvContent implementations never compare equal,
    // whatever their values.
    return another instanceof ImmutableFoundTvContent
        && equalTo((ImmutableFoundTvContent) another);
  }

  private boolean equalTo(ImmutableFoundTvContent another) {
    // Required fields are never null and are compared directly. imageUrl, subtitleLogoUrl and date
    // go through the null-tolerant helper.
    return id == another.id
        && category.equals(another.category)
        && equals(imageUrl, another.imageUrl)
        && title.equals(another.title)
        && subtitle.equals(another.subtitle)
        && equals(subtitleLogoUrl, another.subtitleLogoUrl)
        && equals(date, another.date);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code category}, {@code imageUrl}, {@code title}, {@code subtitle}, {@code subtitleLogoUrl}, {@code date}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Same folding as the other value types. For example, id 2 seeds h with 2 + 527 = 529.
    // Overflow in the chain wraps silently.
    int h = (int) (id ^ (id >>> 32)) + 527;
    h = h * 17 + category.hashCode();
    // Each null among imageUrl, subtitleLogoUrl and date contributes 0.
    h = h * 17 + hashCode(imageUrl);
    h = h * 17 + title.hashCode();
    h = h * 17 + subtitle.hashCode();
    h = h * 17 + hashCode(subtitleLogoUrl);
    // Uses Calendar.hashCode, which matches the Calendar.equals used in equalTo.
    h = h * 17 + hashCode(date);
    return h;
  }

  /**
   * Prints the immutable value {@code FoundTvContent} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // Null optional attributes print as "null", and the date prints through Calendar.toString.
    return "FoundTvContent{"
        + "id=" + id
        + ", category=" + category
        + ", imageUrl=" + imageUrl
        + ", title=" + title
        + ", subtitle=" + subtitle
        + ", subtitleLogoUrl=" + subtitleLogoUrl
        + ", date=" + date
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link FoundTvContent} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable FoundTvContent instance
   */
  public static ImmutableFoundTvContent copyOf(FoundTvContent instance) {
    // The instance is already immutable, so the same reference is returned.
    if (instance instanceof ImmutableFoundTvContent) {
      return (ImmutableFoundTvContent) instance;
    }
    // A null from a required accessor of the source makes the builder throw NullPointerException.
    return ImmutableFoundTvContent.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableFoundTvContent ImmutableFoundTvContent}.
   * <pre>
   * ImmutableFoundTvContent.builder()
   *    .id(long) // required {@link FoundTvContent#id() id}
   *    .category(FoundTvContent.Category) // required {@link FoundTvContent#category() category}
   *    .imageUrl(String | null) // nullable {@link FoundTvContent#imageUrl() imageUrl}
   *    .title(String) // required {@link FoundTvContent#title() title}
   *    .subtitle(String) // required {@link FoundTvContent#subtitle() subtitle}
   *    .subtitleLogoUrl(String | null) // nullable {@link FoundTvContent#subtitleLogoUrl() subtitleLogoUrl}
   *    .date(java.util.Calendar | null) // nullable {@link FoundTvContent#date() date}
   *    .build();
   * </pre>
   * @return A new ImmutableFoundTvContent builder
   */
  public static ImmutableFoundTvContent.Builder builder() {
    return new ImmutableFoundTvContent.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableFoundTvContent ImmutableFoundTvContent}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  @SuppressWarnings("all")
  public static final class Builder {
    /**
     * Bits exist only for required attributes. imageUrl sits between category and title in the
     * constructor but has no bit, so title takes 0x4 and subtitle 0x8.
     */
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_CATEGORY = 0x2L;
    private static final long INIT_BIT_TITLE = 0x4L;
    private static final long INIT_BIT_SUBTITLE = 0x8L;
    /**
     * Starts with all four bits set (0xf). For example, setting only category and subtitle leaves
     * 0x5, so build() reports [id, title].
     */
    private long initBits = 0xfL;

    private long id;
    private @Nullable Category category;
    private @Nullable String imageUrl;
    private @Nullable String title;
    private @Nullable String subtitle;
    private @Nullable String subtitleLogoUrl;
    private @Nullable Calendar date;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code FoundTvContent} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(FoundTvContent instance) {
      requireNonNull(instance, "instance");
      id(instance.id());
      category(instance.category());
      // Null optional values from the source do not replace values already set here. Required ones
      // are always overwritten.
      @Nullable String imageUrlValue = instance.imageUrl();
      if (imageUrlValue != null) {
        imageUrl(imageUrlValue);
      }
      title(instance.title());
      subtitle(instance.subtitle());
      @Nullable String subtitleLogoUrlValue = instance.subtitleLogoUrl();
      if (subtitleLogoUrlValue != null) {
        subtitleLogoUrl(subtitleLogoUrlValue);
      }
      @Nullable Calendar dateValue = instance.date();
      if (dateValue != null) {
        date(dateValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link FoundTvContent#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder id(long id) {
      this.id = id;
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link FoundTvContent#category() category} attribute.
     * @param category The value for category 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder category(Category category) {
      this.category = requireNonNull(category, "category");
      initBits &= ~INIT_BIT_CATEGORY;
      return this;
    }

    /**
     * Initializes the value for the {@link FoundTvContent#imageUrl() imageUrl} attribute.
     * @param imageUrl The value for imageUrl (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder imageUrl(@Nullable String imageUrl) {
      // Optional, so there is no bit to clear, and null clears an earlier value.
      this.imageUrl = imageUrl;
      return this;
    }

    /**
     * Initializes the value for the {@link FoundTvContent#title() title} attribute.
     * @param title The value for title 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder title(String title) {
      this.title = requireNonNull(title, "title");
      initBits &= ~INIT_BIT_TITLE;
      return this;
    }

    /**
     * Initializes the value for the {@link FoundTvContent#subtitle() subtitle} attribute.
     * @param subtitle The value for subtitle 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder subtitle(String subtitle) {
      this.subtitle = requireNonNull(subtitle, "subtitle");
      initBits &= ~INIT_BIT_SUBTITLE;
      return this;
    }

    /**
     * Initializes the value for the {@link FoundTvContent#subtitleLogoUrl() subtitleLogoUrl} attribute.
     * @param subtitleLogoUrl The value for subtitleLogoUrl (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder subtitleLogoUrl(@Nullable String subtitleLogoUrl) {
      this.subtitleLogoUrl = subtitleLogoUrl;
      return this;
    }

    /**
     * Initializes the value for the {@link FoundTvContent#date() date} attribute.
     * @param date The value for date (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder date(@Nullable Calendar date) {
      this.date = date;
      return this;
    }

    /**
     * Builds a new {@link ImmutableFoundTvContent ImmutableFoundTvContent}.
     * @return An immutable instance of FoundTvContent
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableFoundTvContent build() {
      // Any bit still set means a required attribute was never given. The message lists the
      // missing names in bit order.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableFoundTvContent(id, category, imageUrl, title, subtitle, subtitleLogoUrl, date);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_CATEGORY) != 0) attributes.add("category");
      if ((initBits & INIT_BIT_TITLE) != 0) attributes.add("title");
      if ((initBits & INIT_BIT_SUBTITLE) != 0) attributes.add("subtitle");
      return "Cannot build FoundTvContent, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Returns its argument so it can be used inline in assignments.
   */
  private static <T> T requireNonNull(@Nullable T object, String message) {
    if (object == null) throw new NullPointerException(message);
    return object;
  }

  private static int hashCode(Object object) {
    return object != null ? object.hashCode() : 0;
  }

  /**
   * left == right covers both being null.
   */
  private static boolean equals(Object left, Object right) {
    return left == right || (left != null && left.equals(right));
  }
}
