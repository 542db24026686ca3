/*
 * Defines the read-only shape of a watch-channel outcome, implemented by
 * ImmutableWatchChannelResult. changeStatus and changeChannel never alter the receiver: they
 * convert it to the immutable form, then return that unchanged when the new value is the same
 * reference and a modified copy otherwise.
 */
package com.tortetec.peersremote.domain.speech.command.watch_channel.data;

import android.support.annotation.Nullable;

import com.tortetec.peersremote.domain.speech.recognition.semantic.command.WatchChannelCommand;
import com.tortetec.peersremote.entity.media_guide.data.Channel;

import java.io.Serializable;
import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public abstract class WatchChannelResult implements Serializable {

    public abstract WatchChannelCommand command();

    public abstract WatchChannelStatus status();

    public abstract List<Channel> channels();

    @Nullable
    public abstract Channel selectedChannel();

    public WatchChannelResult changeStatus(WatchChannelStatus newStatus) {
        return ImmutableWatchChannelResult.copyOf(this).withStatus(newStatus);
    }

    public WatchChannelResult changeChannel(Channel channel) {
        return ImmutableWatchChannelResult.copyOf(this).withSelectedChannel(channel);
    }

}
