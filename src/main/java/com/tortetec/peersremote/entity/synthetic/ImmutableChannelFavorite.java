package com.tortetec.peersremote.entity.synthetic;

import com.tortetec.peersremote.entity.media_guide.data.Channel;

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
public final class ImmutableChannelFavorite implements ChannelFavorite {
  private final Channel channel;
  private final boolean isFavorite;

  private ImmutableChannelFavorite(Channel channel, boolean isFavorite) {
    this.channel = channel;
    this.isFavorite = isFavorite;
  }

  /**
   * @return The value of the {@code channel} attribute
   */
  @Override
  public Channel channel() {
    return channel;
  }

  /**
   * @return The value of the {@code isFavorite} attribute
   */
  @Override
  public boolean isFavorite() {
    return isFavorite;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ChannelFavorite#channel() channel} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for channel
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableChannelFavorite withChannel(Channel value) {
    if (this.channel == value) return this;
    Channel newValue = requireNonNull(value, "channel");
    return new ImmutableChannelFavorite(newValue, this.isFavorite);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ChannelFavorite#isFavorite() isFavorite} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for isFavorite
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableChannelFavorite withIsFavorite(boolean value) {
    if (this.isFavorite == value) return this;
    return new ImmutableChannelFavorite(this.channel, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableChannelFavorite} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableChannelFavorite
        && equalTo((ImmutableChannelFavorite) another);
  }

  private boolean equalTo(ImmutableChannelFavorite another) {
    return channel.equals(another.channel)
        && isFavorite == another.isFavorite;
  }

  /**
   * Computes a hash code from attributes: {@code channel}, {@code isFavorite}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 31;
    h = h * 17 + channel.hashCode();
    h = h * 17 + (isFavorite ? 1231 : 1237);
    return h;
  }

  /**
   * Prints the immutable value {@code ChannelFavorite} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "ChannelFavorite{"
        + "channel=" + channel
        + ", isFavorite=" + isFavorite
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link ChannelFavorite} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ChannelFavorite instance
   */
  public static ImmutableChannelFavorite copyOf(ChannelFavorite instance) {
    if (instance instanceof ImmutableChannelFavorite) {
      return (ImmutableChannelFavorite) instance;
    }
    return ImmutableChannelFavorite.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableChannelFavorite ImmutableChannelFavorite}.
   * <pre>
   * ImmutableChannelFavorite.builder()
   *    .channel(Channel) // required {@link ChannelFavorite#channel() channel}
   *    .isFavorite(boolean) // required {@link ChannelFavorite#isFavorite() isFavorite}
   *    .build();
   * </pre>
   * @return A new ImmutableChannelFavorite builder
   */
  public static ImmutableChannelFavorite.Builder builder() {
    return new ImmutableChannelFavorite.Builder();
  }

  private static <T> T requireNonNull(@Nullable T object, String message) {
    if (object == null) throw new NullPointerException(message);
    return object;
  }

  /**
   * Builds instances of type {@link ImmutableChannelFavorite ImmutableChannelFavorite}.
   */
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_CHANNEL = 0x1L;
    private static final long INIT_BIT_IS_FAVORITE = 0x2L;
    private long initBits = 0x3L;

    private @Nullable Channel channel;
    private boolean isFavorite;

    private Builder() {}

    /**
     * Fill a builder with attribute values from the provided {@code ChannelFavorite} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(ChannelFavorite instance) {
      requireNonNull(instance, "instance");
      channel(instance.channel());
      isFavorite(instance.isFavorite());
      return this;
    }

    /**
     * Initializes the value for the {@link ChannelFavorite#channel() channel} attribute.
     * @param channel The value for channel 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder channel(Channel channel) {
      this.channel = requireNonNull(channel, "channel");
      initBits &= ~INIT_BIT_CHANNEL;
      return this;
    }

    /**
     * Initializes the value for the {@link ChannelFavorite#isFavorite() isFavorite} attribute.
     * @param isFavorite The value for isFavorite 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder isFavorite(boolean isFavorite) {
      this.isFavorite = isFavorite;
      initBits &= ~INIT_BIT_IS_FAVORITE;
      return this;
    }

    /**
     * Builds a new {@link ImmutableChannelFavorite ImmutableChannelFavorite}.
     * @return An immutable instance of ChannelFavorite
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableChannelFavorite build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableChannelFavorite(channel, isFavorite);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_CHANNEL) != 0) attributes.add("channel");
      if ((initBits & INIT_BIT_IS_FAVORITE) != 0) attributes.add("isFavorite");
      return "Cannot build ChannelFavorite, some of required attributes are not set " + attributes;
    }
  }
}
