package com.tortetec.peersremote.entity.catalogue.data;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Every attribute is required and non-null, so equals, hashCode and toString call title and value
 * without null checks.
 */
@ParametersAreNonnullByDefault
@Immutable
public final class ImmutableRubricOptionValue implements RubricOptionValue {
  private final String title;
  private final String value;
  private final boolean isSelectedByDefault;

  /**
   * Receives values the builder or a with-method has already checked for null, so the constructor
   * does no checks of its own.
   */
  private ImmutableRubricOptionValue(String title, String value, boolean isSelectedByDefault) {
    this.title = title;
    this.value = value;
    this.isSelectedByDefault = isSelectedByDefault;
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
  public String value() {
    return value;
  }

  /**
   * @return The value of the {@code isSelectedByDefault} attribute
   */
  @Override
  public boolean isSelectedByDefault() {
    return isSelectedByDefault;
  }

  /**
   * Copy the current immutable object with a value for the {@link RubricOptionValue#title() title} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for title
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRubricOptionValue withTitle(String value) {
    // The equality test runs before the null check, so an equal title returns this without
    // allocating. A null argument fails equals and then throws NullPointerException with the
    // message "title".
    if (this.title.equals(value)) return this;
    String newValue = requireNonNull(value, "title");
    return new ImmutableRubricOptionValue(newValue, this.value, this.isSelectedByDefault);
  }

  /**
   * Copy the current immutable object with a value for the {@link RubricOptionValue#value() value} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for value
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRubricOptionValue withValue(String value) {
    // Same order as withTitle: an equal value returns this, and null reaches requireNonNull and
    // throws with the message "value".
    if (this.value.equals(value)) return this;
    String newValue = requireNonNull(value, "value");
    return new ImmutableRubricOptionValue(this.title, newValue, this.isSelectedByDefault);
  }

  /**
   * Copy the current immutable object with a value for the {@link RubricOptionValue#isSelectedByDefault() isSelectedByDefault} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for isSelectedByDefault
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRubricOptionValue withIsSelectedByDefault(boolean value) {
    // The flag is primitive, so no null check is needed; an unchanged flag returns this.
    if (this.isSelectedByDefault == value) return this;
    return new ImmutableRubricOptionValue(this.title, this.value, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableRubricOptionValue} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableRubricOptionValue
        && equalTo((ImmutableRubricOptionValue) another);
  }

  private boolean equalTo(ImmutableRubricOptionValue another) {
    return title.equals(another.title)
        && value.equals(another.value)
        && isSelectedByDefault == another.isSelectedByDefault;
  }

  /**
   * Computes a hash code from attributes: {@code title}, {@code value}, {@code isSelectedByDefault}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Seed 527 is 31 * 17, and each later field is mixed in with multiplier 17. 1231 and 1237 are
    // the hash codes Boolean gives true and false. Example: title hash 1, value hash 2 and true
    // give ((1 + 527) * 17 + 2) * 17 + 1231 = 153857.
    return ((title.hashCode() + 527) * 17 + value.hashCode()) * 17 + (isSelectedByDefault ? 1231 : 1237);
  }

  /**
   * Prints the immutable value {@code RubricOptionValue} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "RubricOptionValue{"
        + "title=" + title
        + ", value=" + value
        + ", isSelectedByDefault=" + isSelectedByDefault
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link RubricOptionValue} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable RubricOptionValue instance
   */
  public static ImmutableRubricOptionValue copyOf(RubricOptionValue instance) {
    // An instance of this class is returned unchanged; no copy is made.
    if (instance instanceof ImmutableRubricOptionValue) {
      return (ImmutableRubricOptionValue) instance;
    }
    // Any other implementation is read through its accessors, so a null title or value throws
    // NullPointerException here.
    return ImmutableRubricOptionValue.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableRubricOptionValue ImmutableRubricOptionValue}.
   * <pre>
   * ImmutableRubricOptionValue.builder()
   *    .title(String) // required {@link RubricOptionValue#title() title}
   *    .value(String) // required {@link RubricOptionValue#value() value}
   *    .isSelectedByDefault(boolean) // required {@link RubricOptionValue#isSelectedByDefault() isSelectedByDefault}
   *    .build();
   * </pre>
   * @return A new ImmutableRubricOptionValue builder
   */
  public static ImmutableRubricOptionValue.Builder builder() {
    return new ImmutableRubricOptionValue.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableRubricOptionValue ImmutableRubricOptionValue}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_TITLE = 0x1L;
    private static final long INIT_BIT_VALUE = 0x2L;
    /**
     * isSelectedByDefault has its own bit, so leaving it unset makes build() fail rather than
     * quietly using false.
     */
    private static final long INIT_BIT_IS_SELECTED_BY_DEFAULT = 0x4L;
    /**
     * All three required bits start set (0x7). Each setter clears its own bit, and build() accepts
     * only zero. Setting only title leaves 0x6, and the message lists [value,
     * isSelectedByDefault].
     */
    private long initBits = 0x7L;

    private @Nullable String title;
    private @Nullable String value;
    private boolean isSelectedByDefault;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code RubricOptionValue} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(RubricOptionValue instance) {
      // Checks the source first, so a null instance throws with the message "instance" before any
      // field changes.
      requireNonNull(instance, "instance");
      title(instance.title());
      value(instance.value());
      isSelectedByDefault(instance.isSelectedByDefault());
      return this;
    }

    /**
     * Initializes the value for the {@link RubricOptionValue#title() title} attribute.
     * @param title The value for title 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder title(String title) {
      // Calling a setter again overwrites the stored value; its bit simply stays cleared.
      this.title = requireNonNull(title, "title");
      initBits &= ~INIT_BIT_TITLE;
      return this;
    }

    /**
     * Initializes the value for the {@link RubricOptionValue#value() value} attribute.
     * @param value The value for value 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder value(String value) {
      this.value = requireNonNull(value, "value");
      initBits &= ~INIT_BIT_VALUE;
      return this;
    }

    /**
     * Initializes the value for the {@link RubricOptionValue#isSelectedByDefault() isSelectedByDefault} attribute.
     * @param isSelectedByDefault The value for isSelectedByDefault 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder isSelectedByDefault(boolean isSelectedByDefault) {
      this.isSelectedByDefault = isSelectedByDefault;
      initBits &= ~INIT_BIT_IS_SELECTED_BY_DEFAULT;
      return this;
    }

    /**
     * Builds a new {@link ImmutableRubricOptionValue ImmutableRubricOptionValue}.
     * @return An immutable instance of RubricOptionValue
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableRubricOptionValue build() {
      // Any bit still set means a required attribute was never given, and the message names each
      // one.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableRubricOptionValue(title, value, isSelectedByDefault);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_TITLE) != 0) attributes.add("title");
      if ((initBits & INIT_BIT_VALUE) != 0) attributes.add("value");
      if ((initBits & INIT_BIT_IS_SELECTED_BY_DEFAULT) != 0) attributes.add("isSelectedByDefault");
      return "Cannot build RubricOptionValue, some of required attributes are not set " + attributes;
    }
  }

  /**
   * The NullPointerException message is the attribute name, so the failure says which field was
   * null.
   */
  private static <T> T requireNonNull(@Nullable T instance, String attributeName) {
    if (instance == null) {
      throw new NullPointerException(attributeName);
    }
    return instance;
  }
}
