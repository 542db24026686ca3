package com.tortetec.peersremote.entity.films.data;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Immutable implementation of {@link Rating}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableRating.builder()}.
 */
@ParametersAreNonnullByDefault
@Immutable
public final class ImmutableRating implements Rating {
  /**
   * All four attributes are required, and nothing relates value to maxValue or bounds either one.
   */
  private final RatingType type;
  private final String title;
  private final float value;
  private final float maxValue;

  private ImmutableRating(
      RatingType type,
      String title,
      float value,
      float maxValue) {
    this.type = type;
    this.title = title;
    this.value = value;
    this.maxValue = maxValue;
  }

  /**
   * @return The value of the {@code type} attribute
   */
  @Override
  public RatingType type() {
    return type;
  }

  /**
   * @return The value of the {@code title} attribute
   */
  @Override
  public String title() {
    return title;
  }

  /**
   * @return The value of the {@code value} attribute
   */
  @Override
  public float value() {
    return value;
  }

  /**
   * @return The value of the {@code maxValue} attribute
   */
  @Override
  public float maxValue() {
    return maxValue;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Rating#type() type} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRating withType(RatingType value) {
    // Enum values compare by identity. A null value is not equal here and then throws
    // NullPointerException("type").
    if (this.type == value) return this;
    RatingType newValue = requireNonNull(value, "type");
    return new ImmutableRating(newValue, this.title, this.value, this.maxValue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Rating#title() title} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for title
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRating withTitle(String value) {
    // A null value falls through equals and throws NullPointerException("title").
    if (this.title.equals(value)) return this;
    String newValue = requireNonNull(value, "title");
    return new ImmutableRating(this.type, newValue, this.value, this.maxValue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Rating#value() value} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for value
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRating withValue(float value) {
    // Compares bit patterns rather than using ==. NaN equals NaN, so this is returned, while 0.0f
    // and -0.0f count as different and produce a copy.
    if (Float.floatToIntBits(this.value) == Float.floatToIntBits(value)) return this;
    return new ImmutableRating(this.type, this.title, value, this.maxValue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Rating#maxValue() maxValue} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for maxValue
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRating withMaxValue(float value) {
    if (Float.floatToIntBits(this.maxValue) == Float.floatToIntBits(value)) return this;
    return new ImmutableRating(this.type, this.title, this.value, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableRating} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableRating
        && equalTo((ImmutableRating) another);
  }

  private boolean equalTo(ImmutableRating another) {
    // Floats use the same bit-pattern comparison as the with methods, which keeps equals
    // consistent with hashCode for NaN and signed zero.
    return type.equals(another.type)
        && title.equals(another.title)
        && Float.floatToIntBits(value) == Float.floatToIntBits(another.value)
        && Float.floatToIntBits(maxValue) == Float.floatToIntBits(another.maxValue);
  }

  /**
   * Computes a hash code from attributes: {@code type}, {@code title}, {@code value}, {@code maxValue}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 31;
    h = h * 17 + type.hashCode();
    h = h * 17 + title.hashCode();
    // Adds the raw float bits so the hash agrees with equalTo on NaN and signed zero.
    h = h * 17 + Float.floatToIntBits(value);
    h = h * 17 + Float.floatToIntBits(maxValue);
    return h;
  }

  /**
   * Prints the immutable value {@code Rating} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "Rating{"
        + "type=" + type
        + ", title=" + title
        + ", value=" + value
        + ", maxValue=" + maxValue
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link Rating} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Rating instance
   */
  public static ImmutableRating copyOf(Rating instance) {
    // ImmutableRating input comes back as the same instance. Otherwise all four accessors are
    // read, and a null type or title throws NullPointerException.
    if (instance instanceof ImmutableRating) {
      return (ImmutableRating) instance;
    }
    return ImmutableRating.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableRating ImmutableRating}.
   * <pre>
   * ImmutableRating.builder()
   *    .type(RatingType) // required {@link Rating#type() type}
   *    .title(String) // required {@link Rating#title() title}
   *    .value(float) // required {@link Rating#value() value}
   *    .maxValue(float) // required {@link Rating#maxValue() maxValue}
   *    .build();
   * </pre>
   * @return A new ImmutableRating builder
   */
  public static ImmutableRating.Builder builder() {
    return new ImmutableRating.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableRating ImmutableRating}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_TYPE = 0x1L;
    private static final long INIT_BIT_TITLE = 0x2L;
    private static final long INIT_BIT_VALUE = 0x4L;
    private static final long INIT_BIT_MAX_VALUE = 0x8L;
    /**
     * Four required bits (0xf). Example: after only type and value, initBits is 0xa, so build
     * names title and maxValue.
     */
    private long initBits = 0xfL;

    /**
     * These are nullable only until set. build refuses to run while their bits remain, so the
     * constructor never receives null for them.
     */
    private @Nullable RatingType type;
    private @Nullable String title;
    private float value;
    private float maxValue;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Rating} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Rating instance) {
      // Rating has no optional attributes, so every field is overwritten from the source.
      requireNonNull(instance, "instance");
      type(instance.type());
      title(instance.title());
      value(instance.value());
      maxValue(instance.maxValue());
      return this;
    }

    /**
     * Initializes the value for the {@link Rating#type() type} attribute.
     * @param type The value for type 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder type(RatingType type) {
      this.type = requireNonNull(type, "type");
      initBits &= ~INIT_BIT_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link Rating#title() title} attribute.
     * @param title The value for title 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder title(String title) {
      this.title = requireNonNull(title, "title");
      initBits &= ~INIT_BIT_TITLE;
      return this;
    }

    /**
     * Initializes the value for the {@link Rating#value() value} attribute.
     * @param value The value for value 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder value(float value) {
      // Setting 0 explicitly still clears the bit. Leaving value unset fails build even though the
      // field defaults to 0.
      this.value = value;
      initBits &= ~INIT_BIT_VALUE;
      return this;
    }

    /**
     * Initializes the value for the {@link Rating#maxValue() maxValue} attribute.
     * @param maxValue The value for maxValue 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder maxValue(float maxValue) {
      this.maxValue = maxValue;
      initBits &= ~INIT_BIT_MAX_VALUE;
      return this;
    }

    /**
     * Builds a new {@link ImmutableRating ImmutableRating}.
     * @return An immutable instance of Rating
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableRating build() {
      // Primitive floats default to 0 but still count as missing until their setter runs.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableRating(type, title, value, maxValue);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_TYPE) != 0) attributes.add("type");
      if ((initBits & INIT_BIT_TITLE) != 0) attributes.add("title");
      if ((initBits & INIT_BIT_VALUE) != 0) attributes.add("value");
      if ((initBits & INIT_BIT_MAX_VALUE) != 0) attributes.add("maxValue");
      return "Cannot build Rating, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(@Nullable T obj, String message) {
    if (obj == null) throw new NullPointerException(message);
    return obj;
  }
}
