/*
 * Command carrying the channel search query built by WatchChannelCommandRule, sometimes with the
 * channel word appended.
 */
package com.tortetec.peersremote.domain.speech.recognition.semantic.command;

import com.tortetec.peersremote.domain.speech.recognition.semantic.data.VoiceCommand;

public class WatchChannelCommand extends VoiceCommand {

    private final String query;

    public WatchChannelCommand(String query) {
        this.query = query;
    }

    public String query() {
        return query;
    }

}
