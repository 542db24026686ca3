/*
 * Builds the one-word phrase for a player control command and records which ControllerCommand type
 * it stands for. Each constructor takes a different word class, so Java picks the constructor at
 * compile time from the static type of the argument, and that choice alone fixes the type. Every
 * constructor wraps its single word in a WordExpression and passes the resulting one-element list
 * to PhraseExpression. The type is final, so a phrase can never change which command it maps to.
 */
package com.tortetec.peersremote.domain.speech.recognition.syntax.phrase;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.DownVolumeWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.NextWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.OffWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.OnWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.PauseWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.PlayWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.PrevWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.StopWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.UpVolumeWord;
import com.tortetec.peersremote.domain.speech.recognition.semantic.command.ControllerCommand.Type;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.PhraseExpression;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.WordExpression;

import java.util.List;

public class ControllerPhrase extends PhraseExpression {

    /**
     * Set once by whichever constructor ran; read through getType.
     */
    private final Type type;

    public ControllerPhrase(PlayWord word) {
        // The word list is built inside the super call because Java requires the superclass
        // constructor to run before any field is assigned. The raw List cast means the element
        // type is not checked here.
        super((List) Stream.of(word)
                .map(WordExpression::new)
                .collect(Collectors.toList()));
        // The same three-step body repeats in every constructor; only the word class and the
        // resulting type differ.
        this.type = Type.PLAY;
    }

    public ControllerPhrase(PauseWord word) {
        super((List) Stream.of(word)
                .map(WordExpression::new)
                .collect(Collectors.toList()));
        this.type = Type.PAUSE;
    }

    public ControllerPhrase(StopWord word) {
        super((List) Stream.of(word)
                .map(WordExpression::new)
                .collect(Collectors.toList()));
        this.type = Type.STOP;
    }

    public ControllerPhrase(NextWord word) {
        super((List) Stream.of(word)
                .map(WordExpression::new)
                .collect(Collectors.toList()));
        this.type = Type.NEXT;
    }

    public ControllerPhrase(PrevWord word) {
        super((List) Stream.of(word)
                .map(WordExpression::new)
                .collect(Collectors.toList()));
        this.type = Type.PREV;
    }

    public ControllerPhrase(UpVolumeWord word) {
        super((List) Stream.of(word)
                .map(WordExpression::new)
                .collect(Collectors.toList()));
        this.type = Type.UP_VOLUME;
    }

    public ControllerPhrase(DownVolumeWord word) {
        super((List) Stream.of(word)
                .map(WordExpression::new)
                .collect(Collectors.toList()));
        this.type = Type.DOWN_VOLUME;
    }

    /**
     * An OnWord maps to UNMUTE, not to some other command, so "on" here means turning sound back
     * on.
     */
    public ControllerPhrase(OnWord word) {
        super((List) Stream.of(word)
                .map(WordExpression::new)
                .collect(Collectors.toList()));
        this.type = Type.UNMUTE;
    }

    /**
     * An OffWord maps to MUTE, the counterpart of the OnWord constructor above.
     */
    public ControllerPhrase(OffWord word) {
        super((List) Stream.of(word)
                .map(WordExpression::new)
                .collect(Collectors.toList()));
        this.type = Type.MUTE;
    }

    /**
     * Returns the type fixed at construction.
     */
    public Type getType() {
        return type;
    }
}
