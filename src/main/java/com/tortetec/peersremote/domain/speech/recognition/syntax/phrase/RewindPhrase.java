/*
 * Builds a one-word seek phrase. It records the seek kind chosen by the word class, together with
 * a millisecond amount. Forward, backward and rewind-to-position words each have their own
 * constructor, and each constructor stores millis exactly as given.
 */
package com.tortetec.peersremote.domain.speech.recognition.syntax.phrase;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.BackwardWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.ForwardWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.RewindWord;
import com.tortetec.peersremote.domain.speech.recognition.semantic.command.RewindCommand.Type;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.PhraseExpression;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.WordExpression;

import java.util.List;

public class RewindPhrase extends PhraseExpression {

    private final Type type;
    /**
     * Stored without any range check, so zero or negative values pass straight through to callers
     * of millis().
     */
    private final long millis;

    public RewindPhrase(ForwardWord word, long millis) {
        // Only the direction word becomes part of the expression list. The millisecond amount is
        // kept beside it rather than as a word.
        super((List) Stream.of(word)
                .map(WordExpression::new)
                .collect(Collectors.toList()));
        this.type = Type.REWIND_FORWARD;
        this.millis = millis;
    }

    public RewindPhrase(BackwardWord word, long millis) {
        super((List) Stream.of(word)
                .map(WordExpression::new)
                .collect(Collectors.toList()));
        this.type = Type.REWIND_BACKWARD;
        this.millis = millis;
    }

    public RewindPhrase(RewindWord word, long millis) {
        super((List) Stream.of(word)
                .map(WordExpression::new)
                .collect(Collectors.toList()));
        // A RewindWord selects REWIND_TO_POSITION, while ForwardWord and BackwardWord select the
        // relative forward and backward types.
        this.type = Type.REWIND_TO_POSITION;
        this.millis = millis;
    }

    public Type type() {
        return type;
    }

    public long millis() {
        return millis;
    }
}
