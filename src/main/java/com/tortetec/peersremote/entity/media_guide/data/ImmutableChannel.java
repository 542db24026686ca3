package com.tortetec.peersremote.entity.media_guide.data;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Value type for Channel. Every field is final and is set only through the private constructor, so
 * a change always means a new instance from a with-method or the Builder. In a built instance
 * title is never null; logoUrl, alias and currentTelecast may be null.
 */
@ParametersAreNonnullByDefault
@Immutable
@SuppressWarnings({"all"})
public final class ImmutableChannel implements Channel {
  private final long id;
  private final String title;
  private final @Nullable String logoUrl;
  private final @Nullable String alias;
  private final int ageRestriction;
  private final boolean hasSchedule;
  private final @Nullable Telecast currentTelecast;

  private ImmutableChannel(
      long id,
      String title,
      @Nullable String logoUrl,
      @Nullable String alias,
      int ageRestriction,
      boolean hasSchedule,
      @Nullable Telecast currentTelecast) {
    this.id = id;
    this.title = title;
    this.logoUrl = logoUrl;
    this.alias = alias;
    this.ageRestriction = ageRestriction;
    this.hasSchedule = hasSchedule;
    this.currentTelecast = currentTelecast;
  }

  /**
   * @return Channel ID.
   */
  @Override
  public long id() {
    return id;
  }

  /**
   * @return Channel title.
   */
  @Override
  public String title() {
    return title;
  }

  /**
   * @return URL of channel's logo.
   */
  @Override
  public @Nullable String logoUrl() {
    return logoUrl;
  }

  /**
   * @return Text ID.
   */
  @Override
  public @Nullable String alias() {
    return alias;
  }

  /**
   * @return Minimum age required to watch channel's broadcast.
   */
  @Override
  public int ageRestriction() {
    return ageRestriction;
  }

  /**
   * @return Indication of time-splitted broadcasts availability.
   */
  @Override
  public boolean hasSchedule() {
    return hasSchedule;
  }

  /**
   * @return Program being aired at current time. Null if its not available.
   */
  @Override
  public @Nullable Telecast currentTelecast() {
    return currentTelecast;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Channel#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableChannel withId(long value) {
    // An unchanged value returns this, so callers may get the same object back rather than a fresh
    // copy.
    if (this.id == value) return this;
    return new ImmutableChannel(value, this.title, this.logoUrl, this.alias, this.ageRestriction, this.hasSchedule, this.currentTelecast);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Channel#title() title} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for title
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableChannel withTitle(String value) {
    // The equality check runs before the null check. A null value gives false here and then fails
    // in requireNonNull with a NullPointerException naming "title".
    if (this.title.equals(value)) return this;
    String newValue = requireNonNull(value, "title");
    return new ImmutableChannel(this.id, newValue, this.logoUrl, this.alias, this.ageRestriction, this.hasSchedule, this.currentTelecast);
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link Channel#logoUrl() logoUrl} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for logoUrl (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableChannel withLogoUrl(@Nullable String value) {
    if (equals(this.logoUrl, value)) return this;
    return new ImmutableChannel(this.id, this.title, value, this.alias, this.ageRestriction, this.hasSchedule, this.currentTelecast);
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link Channel#alias() alias} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for alias (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableChannel withAlias(@Nullable String value) {
    if (equals(this.alias, value)) return this;
    return new ImmutableChannel(this.id, this.title, this.logoUrl, value, this.ageRestriction, this.hasSchedule, this.currentTelecast);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Channel#ageRestriction() ageRestriction} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for ageRestriction
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableChannel withAgeRestriction(int value) {
    if (this.ageRestriction == value) return this;
    return new ImmutableChannel(this.id, this.title, this.logoUrl, this.alias, value, this.hasSchedule, this.currentTelecast);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Channel#hasSchedule() hasSchedule} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for hasSchedule
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableChannel withHasSchedule(boolean value) {
    if (this.hasSchedule == value) return this;
    return new ImmutableChannel(this.id, this.title, this.logoUrl, this.alias, this.ageRestriction, value, this.currentTelecast);
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link Channel#currentTelecast() currentTelecast} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for currentTelecast (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableChannel withCurrentTelecast(@Nullable Telecast value) {
    // This compares by reference, unlike the equals-based checks above. An equal but distinct
    // Telecast still yields a new instance, although equals() would call the two results equal.
    if (this.currentTelecast == value) return this;
    return new ImmutableChannel(this.id, this.title, this.logoUrl, this.alias, this.ageRestriction, this.hasSchedule, value);
  }

  @Override
  public boolean equals(@javax.annotation.Nullable Object another) {
    if (this == another) return true;
    // Only ImmutableChannel instances can be equal. Another Channel implementation with identical
    // values compares false, so pass both through copyOf() before comparing mixed types.
    return another instanceof ImmutableChannel
        && equalTo((ImmutableChannel) another);
  }

  private boolean equalTo(ImmutableChannel another) {
    return id == another.id
        && title.equals(another.title)
        && equals(logoUrl, another.logoUrl)
        && equals(alias, another.alias)
        && ageRestriction == another.ageRestriction
        && hasSchedule == another.hasSchedule
        && equals(currentTelecast, another.currentTelecast);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code title}, {@code logoUrl}, {@code alias}, {@code ageRestriction}, {@code hasSchedule}, {@code currentTelecast}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Every attribute compared in equalTo() must also feed this hash, or equal instances could
    // hash differently. Attributes are mixed in a fixed order with multiplier 17.
    int h = 31;
    // Folds the 64-bit id into 32 bits the way Long.hashCode does, by XORing the high and low
    // halves. Starting from 31, id 5 gives 31*17+5 = 532 after this step.
    h = h * 17 + (int) (id ^ (id >>> 32));
    h = h * 17 + title.hashCode();
    h = h * 17 + hashCode(logoUrl);
    h = h * 17 + hashCode(alias);
    h = h * 17 + ageRestriction;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h = h * 17 + (hasSchedule ? 1231 : 1237);
    h = h * 17 + hashCode(currentTelecast);
    return h;
  }

  /**
   * Prints the immutable value {@code Channel} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "Channel{"
        + "id=" + id
        + ", title=" + title
        + ", logoUrl=" + logoUrl
        + ", alias=" + alias
        + ", ageRestriction=" + ageRestriction
        + ", hasSchedule=" + hasSchedule
        + ", currentTelecast=" + currentTelecast
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link Channel} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Channel instance
   */
  public static ImmutableChannel copyOf(Channel instance) {
    // An instance that is already immutable is returned as is, not copied. Other implementations
    // go through the builder, which throws NullPointerException if their title() is null.
    if (instance instanceof ImmutableChannel) {
      return (ImmutableChannel) instance;
    }
    return ImmutableChannel.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableChannel ImmutableChannel}.
   * <pre>
   * ImmutableChannel.builder()
   *    .id(long) // required {@link Channel#id() id}
   *    .title(String) // required {@link Channel#title() title}
   *    .logoUrl(String) // nullable {@link Channel#logoUrl() logoUrl}
   *    .alias(String) // nullable {@link Channel#alias() alias}
   *    .ageRestriction(int) // required {@link Channel#ageRestriction() ageRestriction}
   *    .hasSchedule(boolean) // required {@link Channel#hasSchedule() hasSchedule}
   *    .currentTelecast(Telecast) // nullable {@link Channel#currentTelecast() currentTelecast}
   *    .build();
   * </pre>
   * @return A new ImmutableChannel builder
   */
  public static ImmutableChannel.Builder builder() {
    return new ImmutableChannel.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableChannel ImmutableChannel}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * Bits must stay distinct powers of two whose sum equals the starting initBits. A new required
     * attribute needs a new bit here and a wider start mask.
     */
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_TITLE = 0x2L;
    private static final long INIT_BIT_AGE_RESTRICTION = 0x4L;
    private static final long INIT_BIT_HAS_SCHEDULE = 0x8L;
    /**
     * Each required attribute owns one bit, and 0xf means id, title, ageRestriction and
     * hasSchedule are all still unset. Each setter clears its own bit, and build() succeeds only
     * when the value reaches 0. For example, after id(...) and title(...) the value is 0xc, and
     * build() reports [ageRestriction, hasSchedule]. Nullable attributes have no bit and stay null
     * if never set.
     */
    private long initBits = 0xfL;

    private long id;
    private @javax.annotation.Nullable String title;
    private @javax.annotation.Nullable String logoUrl;
    private @javax.annotation.Nullable String alias;
    private int ageRestriction;
    private boolean hasSchedule;
    private @javax.annotation.Nullable Telecast currentTelecast;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Channel} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Channel instance) {
      // Required values always overwrite. Null optional values are skipped, so a logoUrl, alias or
      // currentTelecast already set on this builder survives when the source has null.
      requireNonNull(instance, "instance");
      id(instance.id());
      title(instance.title());
      String logoUrlValue = instance.logoUrl();
      if (logoUrlValue != null) {
        logoUrl(logoUrlValue);
      }
      String aliasValue = instance.alias();
      if (aliasValue != null) {
        alias(aliasValue);
      }
      ageRestriction(instance.ageRestriction());
      hasSchedule(instance.hasSchedule());
      Telecast currentTelecastValue = instance.currentTelecast();
      if (currentTelecastValue != null) {
        currentTelecast(currentTelecastValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link Channel#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder id(long id) {
      this.id = id;
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link Channel#title() title} attribute.
     * @param title The value for title 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder title(String title) {
      this.title = requireNonNull(title, "title");
      initBits &= ~INIT_BIT_TITLE;
      return this;
    }

    /**
     * Initializes the value for the {@link Channel#logoUrl() logoUrl} attribute.
     * @param logoUrl The value for logoUrl (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder logoUrl(@Nullable String logoUrl) {
      this.logoUrl = logoUrl;
      return this;
    }

    /**
     * Initializes the value for the {@link Channel#alias() alias} attribute.
     * @param alias The value for alias (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder alias(@Nullable String alias) {
      this.alias = alias;
      return this;
    }

    /**
     * Initializes the value for the {@link Channel#ageRestriction() ageRestriction} attribute.
     * @param ageRestriction The value for ageRestriction 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder ageRestriction(int ageRestriction) {
      this.ageRestriction = ageRestriction;
      initBits &= ~INIT_BIT_AGE_RESTRICTION;
      return this;
    }

    /**
     * Initializes the value for the {@link Channel#hasSchedule() hasSchedule} attribute.
     * @param hasSchedule The value for hasSchedule 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder hasSchedule(boolean hasSchedule) {
      this.hasSchedule = hasSchedule;
      initBits &= ~INIT_BIT_HAS_SCHEDULE;
      return this;
    }

    /**
     * Initializes the value for the {@link Channel#currentTelecast() currentTelecast} attribute.
     * @param currentTelecast The value for currentTelecast (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder currentTelecast(@Nullable Telecast currentTelecast) {
      this.currentTelecast = currentTelecast;
      return this;
    }

    /**
     * Builds a new {@link ImmutableChannel ImmutableChannel}.
     * @return An immutable instance of Channel
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableChannel build() {
      // A bit still set means a required attribute was never given. Without this check it would be
      // built as 0, false or null.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableChannel(id, title, logoUrl, alias, ageRestriction, hasSchedule, currentTelecast);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_TITLE) != 0) attributes.add("title");
      if ((initBits & INIT_BIT_AGE_RESTRICTION) != 0) attributes.add("ageRestriction");
      if ((initBits & INIT_BIT_HAS_SCHEDULE) != 0) attributes.add("hasSchedule");
      return "Cannot build Channel, some of required attributes are not set " + attributes;
    }
  }

  // The message is the attribute name, so the exception points at the field that was null.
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
}
