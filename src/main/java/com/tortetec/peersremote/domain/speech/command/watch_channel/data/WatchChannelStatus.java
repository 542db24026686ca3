package com.tortetec.peersremote.domain.speech.command.watch_channel.data;

/**
 * States a watch-channel request passes through or ends in, including four error kinds.
 */
public enum WatchChannelStatus {
    COMPLETED,
    LOADING,
    CANCELED,
    SELECT_CHANNEL,
    ERR_NOT_FOUND,
    ERR_STB_CONNECTION,
    ERR_NETWORK,
    ERR_OTHER
}
