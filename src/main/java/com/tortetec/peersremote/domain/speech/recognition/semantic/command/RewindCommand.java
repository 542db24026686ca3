/*
 * Serializable seek command that copies its kind and a millisecond amount from a RewindPhrase at
 * construction.
 */
package com.tortetec.peersremote.domain.speech.recognition.semantic.command;

import com.tortetec.peersremote.domain.speech.recognition.semantic.data.VoiceCommand;
import com.tortetec.peersremote.domain.speech.recognition.syntax.phrase.RewindPhrase;

import java.io.Serializable;

public class RewindCommand extends VoiceCommand implements Serializable {

    private final Type type;
    /**
     * Millisecond amount taken from the phrase and exposed through rewindMillis.
     */
    private final long millis;

    public RewindCommand(RewindPhrase phrase) {
        this.type = phrase.type();
        this.millis = phrase.millis();
    }

    public long rewindMillis() {
        return millis;
    }

    public Type type() {
        return type;
    }

    /**
     * Whether to seek forward, seek backward or jump to a position.
     */
    public enum Type {
        REWIND_FORWARD,
        REWIND_BACKWARD,
        REWIND_TO_POSITION
    }

}
