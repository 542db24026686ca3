package com.tortetec.peersremote.entity.registry.data;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Two-field value whose url is never null. No field changes after construction, so instances can
 * be shared without copying.
 */
@ParametersAreNonnullByDefault
@Immutable
public final class ImmutableApiVersion implements ApiVersion {
  private final int version;
  private final String url;

  /**
   * Does not check its arguments, so callers must pass a non-null url. The builder and withUrl
   * both do.
   */
  private ImmutableApiVersion(int version, String url) {
    this.version = version;
    this.url = url;
  }

  /**
   * @return The value of the {@code version} attribute
   */
  @Override
  public int version() {
    return version;
  }

  /**
   * @return The value of the {@code url} attribute
   */
  @Override
  public String url() {
    return url;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ApiVersion#version() version} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for version
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableApiVersion withVersion(int value) {
    // Ints compare by value, so an unchanged version returns this without allocating.
    if (this.version == value) return this;
    return new ImmutableApiVersion(value, this.url);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ApiVersion#url() url} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for url
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableApiVersion withUrl(String value) {
    // A null value fails equals and then reaches requireNonNull, so it throws NullPointerException
    // instead of returning this.
    if (this.url.equals(value)) return this;
    String newValue = requireNonNull(value, "url");
    return new ImmutableApiVersion(this.version, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableApiVersion} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableApiVersion
        && equalTo((ImmutableApiVersion) another);
  }

  private boolean equalTo(ImmutableApiVersion another) {
    return version == another.version
        && url.equals(another.url);
  }

  /**
   * Computes a hash code from attributes: {@code version}, {@code url}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Seed 527 is 31*17. For example, version 2 gives (2+527)*17 = 8993 before url's hash is
    // added. Int overflow wraps, which hashing tolerates.
    return (version + 527) * 17 + url.hashCode();
  }

  /**
   * Prints the immutable value {@code ApiVersion} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "ApiVersion{"
        + "version=" + version
        + ", url=" + url
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link ApiVersion} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ApiVersion instance
   */
  public static ImmutableApiVersion copyOf(ApiVersion instance) {
    // An instance that is already immutable is returned as is, because sharing it is harmless.
    if (instance instanceof ImmutableApiVersion) {
      return (ImmutableApiVersion) instance;
    }
    return ImmutableApiVersion.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableApiVersion ImmutableApiVersion}.
   * <pre>
   * ImmutableApiVersion.builder()
   *    .version(int) // required {@link ApiVersion#version() version}
   *    .url(String) // required {@link ApiVersion#url() url}
   *    .build();
   * </pre>
   * @return A new ImmutableApiVersion builder
   */
  public static ImmutableApiVersion.Builder builder() {
    return new ImmutableApiVersion.Builder();
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  /**
   * Builds instances of type {@link ImmutableApiVersion ImmutableApiVersion}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_VERSION = 0x1L;
    private static final long INIT_BIT_URL = 0x2L;
    /**
     * Each set bit is a required attribute not yet given. 0x3 means both are missing, and build
     * proceeds only at 0.
     */
    private long initBits = 0x3L;

    private int version;
    private String url;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ApiVersion} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(ApiVersion instance) {
      requireNonNull(instance, "instance");
      version(instance.version());
      url(instance.url());
      return this;
    }

    /**
     * Initializes the value for the {@link ApiVersion#version() version} attribute.
     * @param version The value for version 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder version(int version) {
      this.version = version;
      // Clears just the version bit. A second call keeps the last value.
      initBits &= ~INIT_BIT_VERSION;
      return this;
    }

    /**
     * Initializes the value for the {@link ApiVersion#url() url} attribute.
     * @param url The value for url 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder url(String url) {
      this.url = requireNonNull(url, "url");
      initBits &= ~INIT_BIT_URL;
      return this;
    }

    /**
     * Builds a new {@link ImmutableApiVersion ImmutableApiVersion}.
     * @return An immutable instance of ApiVersion
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableApiVersion build() {
      // Any remaining bit means a required setter was never called. The message names each missing
      // attribute.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableApiVersion(version, url);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      // For example, initBits 0x2 lists only url.
      if ((initBits & INIT_BIT_VERSION) != 0) attributes.add("version");
      if ((initBits & INIT_BIT_URL) != 0) attributes.add("url");
      return "Cannot build ApiVersion, some of required attributes are not set " + attributes;
    }
  }
}
