/*
 * Immutable value holding a watch-channel command, its status, the candidate channel list and an
 * optional selected channel. Instances come from the Builder, which tracks required fields with
 * bit flags, or from the with methods, which return this when the value is the same reference and
 * otherwise a new instance sharing the other fields. Channel lists are stored unmodifiable and
 * hold no null elements. copyOf reuses an existing instance and otherwise copies any
 * WatchChannelResult through the Builder.
 */
package com.tortetec.peersremote.domain.speech.command.watch_channel.data;

import android.support.annotation.Nullable;

import com.tortetec.peersremote.domain.speech.recognition.semantic.command.WatchChannelCommand;
import com.tortetec.peersremote.entity.media_guide.data.Channel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

@Immutable
@ParametersAreNonnullByDefault
public final class ImmutableWatchChannelResult extends WatchChannelResult {
  private final WatchChannelCommand command;
  private final WatchChannelStatus status;
  private final List<Channel> channels;
  /**
   * The only optional field; it may be null and is compared and hashed null-aware.
   */
  private final @Nullable Channel selectedChannel;

  private ImmutableWatchChannelResult(
      WatchChannelCommand command,
      WatchChannelStatus status,
      List<Channel> channels,
      @Nullable Channel selectedChannel) {
    this.command = command;
    this.status = status;
    this.channels = channels;
    this.selectedChannel = selectedChannel;
  }

  @Override
  public WatchChannelCommand command() {
    return command;
  }

  @Override
  public WatchChannelStatus status() {
    return status;
  }

  @Override
  public List<Channel> channels() {
    return channels;
  }

  @Override
  public @Nullable Channel selectedChannel() {
    return selectedChannel;
  }

  public final ImmutableWatchChannelResult withCommand(WatchChannelCommand value) {
    // The identity check runs before the null check, so passing the current command returns this
    // without creating an object.
    if (this.command == value) return this;
    WatchChannelCommand newValue = requireNonNull(value, "command");
    return new ImmutableWatchChannelResult(newValue, this.status, this.channels, this.selectedChannel);
  }

  public final ImmutableWatchChannelResult withStatus(WatchChannelStatus value) {
    if (this.status == value) return this;
    WatchChannelStatus newValue = requireNonNull(value, "status");
    return new ImmutableWatchChannelResult(this.command, newValue, this.channels, this.selectedChannel);
  }

  public final ImmutableWatchChannelResult withChannels(Channel... elements) {
    // No identity shortcut here because the varargs array is always new; each element is
    // null-checked and the copy is wrapped unmodifiable.
    List<Channel> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableWatchChannelResult(this.command, this.status, newValue, this.selectedChannel);
  }

  public final ImmutableWatchChannelResult withChannels(Iterable<? extends Channel> elements) {
    // Passing the stored list itself returns this unchanged.
    if (this.channels == elements) return this;
    List<Channel> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableWatchChannelResult(this.command, this.status, newValue, this.selectedChannel);
  }

  public final ImmutableWatchChannelResult withSelectedChannel(@Nullable Channel value) {
    // Null is allowed and clears the selection.
    if (this.selectedChannel == value) return this;
    return new ImmutableWatchChannelResult(this.command, this.status, this.channels, value);
  }

  @Override
  public boolean equals(@javax.annotation.Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableWatchChannelResult
        && equalTo((ImmutableWatchChannelResult) another);
  }

  private boolean equalTo(ImmutableWatchChannelResult another) {
    // selectedChannel uses the null-aware helper; the other three fields are non-null by
    // construction.
    return command.equals(another.command)
        && status.equals(another.status)
        && channels.equals(another.channels)
        && equals(selectedChannel, another.selectedChannel);
  }

  @Override
  public int hashCode() {
    // Seed 31, then h = h * 17 + field hash for each field in order; a null selectedChannel
    // contributes 0.
    int h = 31;
    h = h * 17 + command.hashCode();
    h = h * 17 + status.hashCode();
    h = h * 17 + channels.hashCode();
    h = h * 17 + hashCode(selectedChannel);
    return h;
  }

  @Override
  public String toString() {
    return "WatchChannelResult{"
        + "command=" + command
        + ", status=" + status
        + ", channels=" + channels
        + ", selectedChannel=" + selectedChannel
        + "}";
  }

  public static ImmutableWatchChannelResult copyOf(WatchChannelResult instance) {
    // Instances that are already immutable are returned as is, so changeStatus and changeChannel
    // avoid an extra copy.
    if (instance instanceof ImmutableWatchChannelResult) {
      return (ImmutableWatchChannelResult) instance;
    }
    return ImmutableWatchChannelResult.builder()
        .from(instance)
        .build();
  }

  public static Builder builder() {
    return new Builder();
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) throw new NullPointerException(message);
    return object;
  }

  /**
   * Null-aware helpers used by equalTo and hashCode for the optional field.
   */
  private static int hashCode(Object o) {
    return o != null ? o.hashCode() : 0;
  }

  private static boolean equals(Object v1, Object v2) {
    return v1 == v2 || (v1 != null && v1.equals(v2));
  }

  /**
   * Copies the iterable into a fresh list; with checkNulls a null element throws
   * NullPointerException, with skipNulls it is dropped first. An empty Collection yields the
   * shared empty list without iterating.
   */
  private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
    ArrayList<T> list;
    if (iterable instanceof Collection<?>) {
      int size = ((Collection<?>) iterable).size();
      if (size == 0) return Collections.emptyList();
      list = new ArrayList<T>();
    } else {
      list = new ArrayList<T>();
    }
    for (T element : iterable) {
      if (skipNulls && element == null) continue;
      if (checkNulls) requireNonNull(element, "element");
      list.add(element);
    }
    return list;
  }

  /**
   * Sizes 0 and 1 become the compact empty and singleton lists; larger lists are copied first when
   * clone is true, otherwise trimmed and wrapped in place, so the caller must not keep mutating a
   * list passed without cloning.
   */
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
    case 0: return Collections.emptyList();
    case 1: return Collections.singletonList(list.get(0));
    default:
      if (clone) {
        return Collections.unmodifiableList(new ArrayList<T>(list));
      } else {
        if (list instanceof ArrayList<?>) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
      }
    }
  }

  @NotThreadSafe
  public static final class Builder {
    /**
     * initBits starts at 0x3 with one bit per required field; setting command clears 0x1 and
     * setting status clears 0x2, so build succeeds only once it reaches 0.
     */
    private static final long INIT_BIT_COMMAND = 0x1L;
    private static final long INIT_BIT_STATUS = 0x2L;
    private long initBits = 0x3L;

    private @javax.annotation.Nullable WatchChannelCommand command;
    private @javax.annotation.Nullable WatchChannelStatus status;
    /**
     * Stays mutable until build, which copies it, so adding channels afterwards does not change
     * results already built.
     */
    private List<Channel> channels = new ArrayList<Channel>();
    private @javax.annotation.Nullable Channel selectedChannel;

    private Builder() {
    }

    public final Builder from(WatchChannelResult instance) {
      requireNonNull(instance, "instance");
      command(instance.command());
      status(instance.status());
      addAllChannels(instance.channels());
      // A null selection is skipped, leaving any value already set on this builder.
      Channel selectedChannelValue = instance.selectedChannel();
      if (selectedChannelValue != null) {
        selectedChannel(selectedChannelValue);
      }
      return this;
    }

    public final Builder command(WatchChannelCommand command) {
      this.command = requireNonNull(command, "command");
      initBits &= ~INIT_BIT_COMMAND;
      return this;
    }

    public final Builder status(WatchChannelStatus status) {
      this.status = requireNonNull(status, "status");
      initBits &= ~INIT_BIT_STATUS;
      return this;
    }

    public final Builder addChannels(Channel element) {
      this.channels.add(requireNonNull(element, "channels element"));
      return this;
    }

    /**
     * Stops at the first null element, leaving the earlier elements already added.
     */
    public final Builder addChannels(Channel... elements) {
      for (Channel element : elements) {
        this.channels.add(requireNonNull(element, "channels element"));
      }
      return this;
    }

    public final Builder channels(Iterable<? extends Channel> elements) {
      // Replaces rather than appends, unlike addAllChannels.
      this.channels.clear();
      return addAllChannels(elements);
    }

    public final Builder addAllChannels(Iterable<? extends Channel> elements) {
      for (Channel element : elements) {
        this.channels.add(requireNonNull(element, "channels element"));
      }
      return this;
    }

    public final Builder selectedChannel(@Nullable Channel selectedChannel) {
      this.selectedChannel = selectedChannel;
      return this;
    }

    public ImmutableWatchChannelResult build() {
      // Example: with only command set, initBits is 0x2, so the message lists [status].
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableWatchChannelResult(
          command,
          status,
          createUnmodifiableList(true, channels),
          selectedChannel);
    }

    /**
     * Lists the names of required fields whose bits are still set, command before status.
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_COMMAND) != 0) attributes.add("command");
      if ((initBits & INIT_BIT_STATUS) != 0) attributes.add("status");
      return "Cannot build WatchChannelResult, some of required attributes are not set " + attributes;
    }
  }
}
