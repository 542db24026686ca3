package com.tortetec.peersremote.entity.auth.data;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Immutable
public final class ImmutableToken implements Token {
  private final @Nullable String token;
  private final int contractor;

  // Only the builder and the with methods call this constructor.
  private ImmutableToken(@Nullable String token, int contractor) {
    this.token = token;
    this.contractor = contractor;
  }

  /**
   * @return Authentication token for communication with a contractor.
   */
  @Override
  public @Nullable String token() {
    return token;
  }

  /**
   * @return The id of the contractor to which the {@link #token()} belongs.
   */
  @Override
  public int contractor() {
    return contractor;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Token#token() token} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for token (can be {@code null})
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableToken withToken(@Nullable String value) {
    // Two nulls count as equal here, so withToken(null) on a null token returns this, and callers
    // may get the same reference back.
    if (equals(this.token, value)) return this;
    return new ImmutableToken(value, this.contractor);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Token#contractor() contractor} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for contractor
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableToken withContractor(int value) {
    if (this.contractor == value) return this;
    return new ImmutableToken(this.token, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableToken} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@javax.annotation.Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableToken
        && equalTo((ImmutableToken) another);
  }

  // Only reached after the instanceof check, so another is never null.
  private boolean equalTo(ImmutableToken another) {
    return equals(token, another.token)
        && contractor == another.contractor;
  }

  /**
   * Computes a hash code from attributes: {@code token}, {@code contractor}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 31;
    // Multiplying by 17 after each field makes field order matter. With a null token and
    // contractor 5: (31*17+0)*17+5 = 8964. Larger values wrap silently in int arithmetic.
    h = h * 17 + hashCode(token);
    h = h * 17 + contractor;
    return h;
  }

  /**
   * Prints the immutable value {@code Token} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "Token{"
        + "token=" + token
        + ", contractor=" + contractor
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link Token} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Token instance
   */
  public static ImmutableToken copyOf(Token instance) {
    // No copy is made because the fields are final. A null instance falls through and fails in
    // from() with NullPointerException "instance".
    if (instance instanceof ImmutableToken) {
      return (ImmutableToken) instance;
    }
    return ImmutableToken.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableToken ImmutableToken}.
   * <pre>
   * ImmutableToken.builder()
   *    .token(String | null) // nullable {@link Token#token() token}
   *    .contractor(int) // required {@link Token#contractor() contractor}
   *    .build();
   * </pre>
   * @return A new ImmutableToken builder
   */
  public static ImmutableToken.Builder builder() {
    return new ImmutableToken.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableToken ImmutableToken}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_CONTRACTOR = 0x1L;
    /**
     * Each required attribute has one bit. Only contractor is required, so the mask starts at 0x1
     * and build() needs it cleared.
     */
    private long initBits = 0x1L;

    private @Nullable String token;
    private int contractor;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Token} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Token instance) {
      requireNonNull(instance, "instance");
      String tokenValue = instance.token();
      // A null token is skipped, so a token already set on this builder survives copying from an
      // instance without one.
      if (tokenValue != null) {
        token(tokenValue);
      }
      contractor(instance.contractor());
      return this;
    }

    /**
     * Initializes the value for the {@link Token#token() token} attribute.
     * @param token The value for token (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder token(@Nullable String token) {
      this.token = token;
      return this;
    }

    /**
     * Initializes the value for the {@link Token#contractor() contractor} attribute.
     * @param contractor The value for contractor 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder contractor(int contractor) {
      this.contractor = contractor;
      // Clearing the bit marks contractor as set even for 0, which the default field value alone
      // cannot tell apart from unset.
      initBits &= ~INIT_BIT_CONTRACTOR;
      return this;
    }

    /**
     * Builds a new {@link ImmutableToken ImmutableToken}.
     * @return An immutable instance of Token
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableToken build() {
      // A remaining bit means contractor() was never called. Token may still be null.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableToken(token, contractor);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_CONTRACTOR) != 0) attributes.add("contractor");
      return "Cannot build Token, some of required attributes are not set " + attributes;
    }
  }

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
    // The identity check also makes two nulls equal. A null left with a non-null right gives false
    // without calling equals.
    return left == right || (left != null && left.equals(right));
  }
}
