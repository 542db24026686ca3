/*
 * Playback control command that keeps only the Type taken from a ControllerPhrase when it is
 * built, not the phrase itself.
 */
package com.tortetec.peersremote.domain.speech.recognition.semantic.command;

import com.tortetec.peersremote.domain.speech.recognition.semantic.data.VoiceCommand;
import com.tortetec.peersremote.domain.speech.recognition.syntax.phrase.ControllerPhrase;

import java.io.Serializable;

public class ControllerCommand extends VoiceCommand implements Serializable {

    private final Type type;

    public ControllerCommand(ControllerPhrase phrase) {
        this.type = phrase.getType();
    }

    public Type type() {
        return type;
    }

    /**
     * The fixed set of control actions a ControllerPhrase can resolve to.
     */
    public enum Type {
        PLAY,
        PAUSE,
        STOP,
        NEXT,
        PREV,
        UP_VOLUME,
        DOWN_VOLUME,
        MUTE,
        UNMUTE,
    }

}
