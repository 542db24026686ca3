/*
 * Command carrying a free-text query string that QueryCommandRule builds from the phrase's joined
 * lexeme values.
 */
package com.tortetec.peersremote.domain.speech.recognition.semantic.command;

import com.tortetec.peersremote.domain.speech.recognition.semantic.data.VoiceCommand;

public class QueryCommand extends VoiceCommand {

    private final String query;

    public QueryCommand(String query) {
        this.query = query;
    }

    public String query() {
        return query;
    }

}
