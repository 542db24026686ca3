/*
 * Immutable TvPreference value that can be built only through its Builder. The Builder collects
 * the three attributes and rejects null for the two required ones as they are set. It tracks the
 * required attributes still missing in a bit mask, so build can name them in its error.
 */
package com.tortetec.peersremote.entity.tv_preferences.data;

import com.tortetec.peersremote.entity.tv.dto.NetworkAddress;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Immutable
public final class ImmutableTvPreference implements TvPreference {
  private final String tvName;
  private final String userSpecifiedAlias;
  private final @Nullable NetworkAddress lastTvAddress;

  // Private, so every instance comes from build and has a non-null tvName and userSpecifiedAlias.
  private ImmutableTvPreference(String tvName, String userSpecifiedAlias, @Nullable NetworkAddress lastTvAddress) {
    this.tvName = tvName;
    this.userSpecifiedAlias = userSpecifiedAlias;
    this.lastTvAddress = lastTvAddress;
  }

  @Override
  public String tvName() {
    return tvName;
  }

  @Override
  public String userSpecifiedAlias() {
    return userSpecifiedAlias;
  }

  @Override
  public @Nullable NetworkAddress lastTvAddress() {
    return lastTvAddress;
  }

  /**
   * Creates a builder for {@link ImmutableTvPreference ImmutableTvPreference}.
   * <pre>
   * ImmutableTvPreference.builder()
   *    .tvName(String) // required
   *    .userSpecifiedAlias(String) // required
   *    .lastTvAddress(NetworkAddress | null) // nullable
   *    .build();
   * </pre>
   */
  public static ImmutableTvPreference.Builder builder() {
    return new ImmutableTvPreference.Builder();
  }

  // The message is the attribute name, so a null tvName fails with a NullPointerException whose
  // message is "tvName".
  private static <T> T requireNonNull(@Nullable T object, String message) {
    if (object == null) throw new NullPointerException(message);
    return object;
  }

  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_TV_NAME = 0x1L;
    private static final long INIT_BIT_USER_SPECIFIED_ALIAS = 0x2L;
    /**
     * Starts with both required bits set; each required setter clears its own bit, and build
     * succeeds only at zero. Example: with only tvName set, 0x3 & ~0x1 = 0x2, so build reports
     * [userSpecifiedAlias].
     */
    private long initBits = 0x3L;

    private @Nullable String tvName;
    private @Nullable String userSpecifiedAlias;
    private @Nullable NetworkAddress lastTvAddress;

    private Builder() {}

    /**
     * Copies all three attributes, so a source with a null required value throws here rather than
     * at build.
     */
    public final Builder from(TvPreference instance) {
      requireNonNull(instance, "instance");
      tvName(instance.tvName());
      userSpecifiedAlias(instance.userSpecifiedAlias());
      lastTvAddress(instance.lastTvAddress());
      return this;
    }

    public final Builder tvName(String tvName) {
      this.tvName = requireNonNull(tvName, "tvName");
      initBits &= ~INIT_BIT_TV_NAME;
      return this;
    }

    public final Builder userSpecifiedAlias(String userSpecifiedAlias) {
      this.userSpecifiedAlias = requireNonNull(userSpecifiedAlias, "userSpecifiedAlias");
      initBits &= ~INIT_BIT_USER_SPECIFIED_ALIAS;
      return this;
    }

    /**
     * Optional, so it clears no bit and stays null if never set. Calling any setter again replaces
     * the earlier value.
     */
    public final Builder lastTvAddress(@Nullable NetworkAddress lastTvAddress) {
      this.lastTvAddress = lastTvAddress;
      return this;
    }

    /**
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableTvPreference build() {
      if (initBits != 0) {
        List<String> attributes = new ArrayList<>();
        if ((initBits & INIT_BIT_TV_NAME) != 0) attributes.add("tvName");
        if ((initBits & INIT_BIT_USER_SPECIFIED_ALIAS) != 0) attributes.add("userSpecifiedAlias");
        throw new IllegalStateException("Cannot build TvPreference, some of required attributes are not set " + attributes);
      }
      return new ImmutableTvPreference(tvName, userSpecifiedAlias, lastTvAddress);
    }
  }
}
