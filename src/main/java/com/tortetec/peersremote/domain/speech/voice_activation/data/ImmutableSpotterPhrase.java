package com.tortetec.peersremote.domain.speech.voice_activation.data;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
public final class ImmutableSpotterPhrase implements SpotterPhrase {
  private final String phrase;
  private final int code;

  private ImmutableSpotterPhrase(String phrase, int code) {
    this.phrase = requireNonNull(phrase, "phrase");
    this.code = code;
  }

  private ImmutableSpotterPhrase(ImmutableSpotterPhrase original, String phrase, int code) {
    this.phrase = phrase;
    this.code = code;
  }

  /**
   * @return The value of the {@code phrase} attribute
   */
  @Override
  public String phrase() {
    return phrase;
  }

  /**
   * @return The value of the {@code code} attribute
   */
  @Override
  public int code() {
    return code;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SpotterPhrase#phrase() phrase} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for phrase
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSpotterPhrase withPhrase(String value) {
    if (this.phrase.equals(value)) return this;
    String newValue = requireNonNull(value, "phrase");
    return new ImmutableSpotterPhrase(this, newValue, this.code);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SpotterPhrase#code() code} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for code
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSpotterPhrase withCode(int value) {
    if (this.code == value) return this;
    return new ImmutableSpotterPhrase(this, this.phrase, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableSpotterPhrase} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableSpotterPhrase
        && equalTo((ImmutableSpotterPhrase) another);
  }

  private boolean equalTo(ImmutableSpotterPhrase another) {
    return phrase.equals(another.phrase)
        && code == another.code;
  }

  /**
   * Computes a hash code from attributes: {@code phrase}, {@code code}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    return (phrase.hashCode() + 527) * 17 + code;
  }

  /**
   * Prints the immutable value {@code SpotterPhrase} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "SpotterPhrase{"
        + "phrase=" + phrase
        + ", code=" + code
        + "}";
  }

  /**
   * Creates a new ImmutableSpotterPhrase
   *
   * @param phrase initialization value for phrase
   * @param code initialization value for code
   * @return An immutable value type
   */
  public static ImmutableSpotterPhrase of(String phrase, int code) {
    return new ImmutableSpotterPhrase(phrase, code);
  }

  /**
   * Creates an immutable copy of a {@link SpotterPhrase} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable SpotterPhrase instance
   */
  public static ImmutableSpotterPhrase copyOf(SpotterPhrase instance) {
    if (instance instanceof ImmutableSpotterPhrase) {
      return (ImmutableSpotterPhrase) instance;
    }
    return ImmutableSpotterPhrase.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableSpotterPhrase ImmutableSpotterPhrase}.
   * <pre>
   * ImmutableSpotterPhrase.builder()
   *    .phrase(String) // required {@link SpotterPhrase#phrase() phrase}
   *    .code(int) // required {@link SpotterPhrase#code() code}
   *    .build();
   * </pre>
   * @return A new ImmutableSpotterPhrase builder
   */
  public static ImmutableSpotterPhrase.Builder builder() {
    return new ImmutableSpotterPhrase.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableSpotterPhrase ImmutableSpotterPhrase}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_PHRASE = 0x1L;
    private static final long INIT_BIT_CODE = 0x2L;
    private long initBits = 0x3L;

    private @Nullable String phrase;
    private int code;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code SpotterPhrase} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(SpotterPhrase instance) {
      requireNonNull(instance, "instance");
      phrase(instance.phrase());
      code(instance.code());
      return this;
    }

    /**
     * Initializes the value for the {@link SpotterPhrase#phrase() phrase} attribute.
     * @param phrase The value for phrase 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder phrase(String phrase) {
      this.phrase = requireNonNull(phrase, "phrase");
      initBits &= ~INIT_BIT_PHRASE;
      return this;
    }

    /**
     * Initializes the value for the {@link SpotterPhrase#code() code} attribute.
     * @param code The value for code 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder code(int code) {
      this.code = code;
      initBits &= ~INIT_BIT_CODE;
      return this;
    }

    /**
     * Builds a new {@link ImmutableSpotterPhrase ImmutableSpotterPhrase}.
     * @return An immutable instance of SpotterPhrase
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableSpotterPhrase build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableSpotterPhrase(null, phrase, code);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_PHRASE) != 0) attributes.add("phrase");
      if ((initBits & INIT_BIT_CODE) != 0) attributes.add("code");
      return "Cannot build SpotterPhrase, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) throw new NullPointerException(message);
    return object;
  }
}
