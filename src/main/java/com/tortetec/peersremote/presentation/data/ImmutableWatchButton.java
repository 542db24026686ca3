package com.tortetec.peersremote.presentation.data;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Both id and label are required and are never null once an instance exists.
 */
@Immutable
@ParametersAreNonnullByDefault
public final class ImmutableWatchButton implements WatchButton {
  private final String id;
  private final String label;

  private ImmutableWatchButton(String id, String label) {
    this.id = requireNonNull(id, "id");
    this.label = requireNonNull(label, "label");
  }

  /**
   * Runs no null checks. It is reached only from the with-methods and build(), after their checks.
   * The first argument is never read.
   */
  private ImmutableWatchButton(
      ImmutableWatchButton original,
      String id,
      String label) {
    this.id = id;
    this.label = label;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @Override
  public String id() {
    return id;
  }

  /**
   * @return The value of the {@code label} attribute
   */
  @Override
  public String label() {
    return label;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link WatchButton#id() id} attribute.
   * A value equality check is used to determine if the value is equal or not. If, and only if, an equal value is passed, this method will return the reference to the current object, otherwise a new immutable instance will be created.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableWatchButton withId(String value) {
    // An equal id returns this instance. A null value fails equals and is rejected on the next
    // line.
    if (this.id.equals(value)) return this;
    String newValue = requireNonNull(value, "id");
    return new ImmutableWatchButton(this, newValue, this.label);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link WatchButton#label() label} attribute.
   * A value equality check is used to determine if the value is equal or not. If, and only if, an equal value is passed, this method will return the reference to the current object, otherwise a new immutable instance will be created.
   * @param value A new value for label
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableWatchButton withLabel(String value) {
    // An equal label returns this instance. A null value is rejected on the next line.
    if (this.label.equals(value)) return this;
    String newValue = requireNonNull(value, "label");
    return new ImmutableWatchButton(this, this.id, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableWatchButton} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableWatchButton
        && equalTo((ImmutableWatchButton) another);
  }

  private boolean equalTo(ImmutableWatchButton another) {
    return id.equals(another.id)
        && label.equals(another.label);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code label}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // For example, an id hash of 1 and a label hash of 2 give (1 + 527) * 17 + 2 = 8978.
    return (id.hashCode() + 527) * 17 + label.hashCode();
  }

  /**
   * Prints the immutable value {@code WatchButton} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "WatchButton{"
        + "id=" + id
        + ", label=" + label
        + "}";
  }

  /**
   * Construct a new immutable {@code WatchButton} instance.
   * @param id The value for the {@code id} attribute
   * @param label The value for the {@code label} attribute
   * @return An immutable WatchButton instance
   */
  public static ImmutableWatchButton of(String id, String label) {
    return new ImmutableWatchButton(id, label);
  }

  /**
   * Creates an immutable copy of a {@link WatchButton} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable WatchButton instance
   */
  public static ImmutableWatchButton copyOf(WatchButton instance) {
    // Other implementations go through the builder, so a null id or label throws there.
    if (instance instanceof ImmutableWatchButton) {
      return (ImmutableWatchButton) instance;
    }
    return ImmutableWatchButton.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableWatchButton ImmutableWatchButton}.
   * <pre>
   * ImmutableWatchButton.builder()
   *    .id(String) // required {@link WatchButton#id() id}
   *    .label(String) // required {@link WatchButton#label() label}
   *    .build();
   * </pre>
   * @return A new ImmutableWatchButton builder
   */
  public static ImmutableWatchButton.Builder builder() {
    return new ImmutableWatchButton.Builder();
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  /**
   * Builds instances of type {@link ImmutableWatchButton ImmutableWatchButton}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_LABEL = 0x2L;
    /**
     * Starts at 0x3, meaning both id and label are missing. Each setter clears its bit, and
     * build() needs 0.
     */
    private long initBits = 0x3L;

    private @Nullable String id;
    private @Nullable String label;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code WatchButton} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(WatchButton instance) {
      requireNonNull(instance, "instance");
      id(instance.id());
      label(instance.label());
      return this;
    }

    /**
     * Initializes the value for the {@link WatchButton#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder id(String id) {
      this.id = requireNonNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link WatchButton#label() label} attribute.
     * @param label The value for label 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder label(String label) {
      this.label = requireNonNull(label, "label");
      initBits &= ~INIT_BIT_LABEL;
      return this;
    }

    /**
     * Builds a new {@link ImmutableWatchButton ImmutableWatchButton}.
     * @return An immutable instance of WatchButton
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableWatchButton build() {
      // For example, setting only id leaves initBits at 0x2, so this throws and names "label".
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // The null original is never read; id and label were already checked by their setters.
      return new ImmutableWatchButton(null, id, label);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_LABEL) != 0) attributes.add("label");
      return "Cannot build WatchButton, some of required attributes are not set " + attributes;
    }
  }
}
