package com.tortetec.peersremote.presentation.data;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Immutable implementation of {@link TvPoster}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableTvPoster.builder()}.
 */
@ParametersAreNonnullByDefault
@Immutable
public final class ImmutableTvPoster implements TvPoster {
  /**
   * Only title is required. id, beginDate and pictureUrl may be null in any instance.
   */
  private final @Nullable String id;
  private final String title;
  private final @Nullable Calendar beginDate;
  private final @Nullable String pictureUrl;

  /**
   * Performs no checks. Every caller has already rejected a null title, so this constructor must
   * stay private.
   */
  private ImmutableTvPoster(
      @Nullable String id,
      String title,
      @Nullable Calendar beginDate,
      @Nullable String pictureUrl) {
    this.id = id;
    this.title = title;
    this.beginDate = beginDate;
    this.pictureUrl = pictureUrl;
  }

  @Override
  public @Nullable String id() {
    return id;
  }

  @Override
  public String title() {
    return title;
  }

  /**
   * Begin time (if available).
   */
  @Override
  public @Nullable Calendar beginDate() {
    return beginDate;
  }

  @Override
  public @Nullable String pictureUrl() {
    return pictureUrl;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TvPoster#id() id} attribute (can be {@code null}).
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTvPoster withId(@Nullable String value) {
    // Returns this when both the old and the new id are null, so clearing an absent id allocates
    // nothing.
    return equals(this.id, value) ? this : new ImmutableTvPoster(value, this.title, this.beginDate, this.pictureUrl);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TvPoster#title() title} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for title
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTvPoster withTitle(String value) {
    // A null value fails this equals test and then reaches requireNonNull, so withTitle(null)
    // throws NullPointerException with message "title".
    if (this.title.equals(value)) return this;
    String newValue = requireNonNull(value, "title");
    return new ImmutableTvPoster(this.id, newValue, this.beginDate, this.pictureUrl);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TvPoster#beginDate() beginDate} attribute (can be {@code null}).
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for beginDate (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTvPoster withBeginDate(@Nullable Calendar value) {
    // Only reference identity is tested, while equals() compares Calendars by value. A distinct
    // but equal Calendar still yields a new instance that is equal to this.
    return this.beginDate == value ? this : new ImmutableTvPoster(this.id, this.title, value, this.pictureUrl);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TvPoster#pictureUrl() pictureUrl} attribute (can be {@code null}).
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for pictureUrl (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTvPoster withPictureUrl(@Nullable String value) {
    return equals(this.pictureUrl, value) ? this : new ImmutableTvPoster(this.id, this.title, this.beginDate, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableTvPoster} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@javax.annotation.Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableTvPoster
        && equalTo((ImmutableTvPoster) another);
  }

  private boolean equalTo(ImmutableTvPoster another) {
    // title is compared directly because it is never null. The other attributes use the
    // null-tolerant helper, so two posters with all-null optional fields can be equal.
    return equals(id, another.id)
        && title.equals(another.title)
        && equals(beginDate, another.beginDate)
        && equals(pictureUrl, another.pictureUrl);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code title}, {@code beginDate}, {@code pictureUrl}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Example with id null, title "A" (hash 65) and the other fields null: 527+0=527, then
    // 527*17+65=9024, 9024*17=153408, and 153408*17=2607936.
    int h = 527;
    h += hashCode(id);
    h = h * 17 + title.hashCode();
    h = h * 17 + hashCode(beginDate);
    h = h * 17 + hashCode(pictureUrl);
    return h;
  }

  /**
   * Prints the immutable value {@code TvPoster} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "TvPoster{"
        + "id=" + id
        + ", title=" + title
        + ", beginDate=" + beginDate
        + ", pictureUrl=" + pictureUrl
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link TvPoster} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable TvPoster instance
   */
  public static ImmutableTvPoster copyOf(TvPoster instance) {
    // Instances of this class are shared rather than copied, so copyOf(x) == x holds for them. Any
    // other implementation with a null title throws NullPointerException in the builder.
    if (instance instanceof ImmutableTvPoster) {
      return (ImmutableTvPoster) instance;
    }
    return ImmutableTvPoster.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableTvPoster ImmutableTvPoster}.
   * <pre>
   * ImmutableTvPoster.builder()
   *    .id(String | null) // nullable {@link TvPoster#id() id}
   *    .title(String) // required {@link TvPoster#title() title}
   *    .beginDate(Calendar | null) // nullable {@link TvPoster#beginDate() beginDate}
   *    .pictureUrl(String | null) // nullable {@link TvPoster#pictureUrl() pictureUrl}
   *    .build();
   * </pre>
   * @return A new ImmutableTvPoster builder
   */
  public static ImmutableTvPoster.Builder builder() {
    return new ImmutableTvPoster.Builder();
  }

  /**
   * Throws NullPointerException whose message names the attribute or argument that was null.
   */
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
    // Two nulls are equal, and a null left side never equals a non-null right side. This matches
    // hashCode, which maps null to 0.
    return left == right || left != null && left.equals(right);
  }

  /**
   * Builds instances of type {@link ImmutableTvPoster ImmutableTvPoster}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_TITLE = 0x1L;
    /**
     * 0x1 marks title as unset. build() throws until title(...) or from(...) has cleared this bit.
     */
    private long initBits = 0x1L;

    private @Nullable String id;
    private @Nullable String title;
    private @Nullable Calendar beginDate;
    private @Nullable String pictureUrl;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code TvPoster} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableTvPoster.Builder from(TvPoster instance) {
      // A null instance throws NullPointerException with message "instance" before any field is
      // touched.
      requireNonNull(instance, "instance");
      String idValue = instance.id();
      // Null optional values are skipped, so values set earlier on this builder survive. Calling
      // the setter with null directly is the only way to clear them.
      if (idValue != null) {
        id(idValue);
      }
      // title is always overwritten, and its init bit is cleared.
      title(instance.title());
      Calendar beginDateValue = instance.beginDate();
      if (beginDateValue != null) {
        beginDate(beginDateValue);
      }
      String pictureUrlValue = instance.pictureUrl();
      if (pictureUrlValue != null) {
        pictureUrl(pictureUrlValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link TvPoster#id() id} attribute (can be {@code null}).
     * @param id The value for id (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableTvPoster.Builder id(@Nullable String id) {
      this.id = id;
      return this;
    }

    /**
     * Initializes the value for the {@link TvPoster#title() title} attribute.
     * @param title The value for title 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableTvPoster.Builder title(String title) {
      this.title = requireNonNull(title, "title");
      initBits &= ~INIT_BIT_TITLE;
      return this;
    }

    /**
     * Initializes the value for the {@link TvPoster#beginDate() beginDate} attribute (can be {@code null}).
     * @param beginDate The value for beginDate (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableTvPoster.Builder beginDate(@Nullable Calendar beginDate) {
      this.beginDate = beginDate;
      return this;
    }

    /**
     * Initializes the value for the {@link TvPoster#pictureUrl() pictureUrl} attribute (can be {@code null}).
     * @param pictureUrl The value for pictureUrl (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableTvPoster.Builder pictureUrl(@Nullable String pictureUrl) {
      this.pictureUrl = pictureUrl;
      return this;
    }

    /**
     * Builds a new {@link ImmutableTvPoster ImmutableTvPoster}.
     * @return An immutable instance of TvPoster
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableTvPoster build() {
      // A builder that never received a title throws IllegalStateException with a message listing
      // [title].
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableTvPoster(id, title, beginDate, pictureUrl);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_TITLE) != 0) attributes.add("title");
      return "Cannot build TvPoster, some of required attributes are not set " + attributes;
    }
  }
}
