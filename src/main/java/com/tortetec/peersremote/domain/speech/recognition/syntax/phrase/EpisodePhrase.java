/*
 * Builds a two-word episode phrase made of the episode keyword followed by either a number or a
 * "last" word. The two constructors store only the second word and set the other field to null.
 * Callers test hasNumber or hasLast before reading number() or last().
 */
package com.tortetec.peersremote.domain.speech.recognition.syntax.phrase;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.domain.speech.recognition.lexis.data.Word;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.EpisodeWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.LastWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.NumberWord;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.PhraseExpression;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.WordExpression;

import java.util.List;

public class EpisodePhrase extends PhraseExpression {

    /**
     * Null when the phrase was built with a LastWord.
     */
    private final NumberWord number;
    /**
     * Null when the phrase was built with a NumberWord.
     */
    private final LastWord last;

    public EpisodePhrase(EpisodeWord keyword, NumberWord number) {
        // The keyword always comes first in the expression list and the number second.
        super((List) Stream.of(new Word[]{keyword, number})
                .map(WordExpression::new)
                .collect(Collectors.toList()));
        this.number = number;
        this.last = null;
    }

    public EpisodePhrase(EpisodeWord keyword, LastWord last) {
        // Same layout as the number constructor: keyword first, then the last word.
        super((List) Stream.of(new Word[]{keyword, last})
                .map(WordExpression::new)
                .collect(Collectors.toList()));
        this.number = null;
        this.last = last;
    }

    /**
     * False for number phrases. It is also false if a null LastWord was passed in, since only the
     * stored reference is tested.
     */
    public boolean hasLast() {
        return last != null;
    }

    public boolean hasNumber() {
        return number != null;
    }

    /**
     * May return null; check hasNumber first.
     */
    public NumberWord number() {
        return number;
    }

    public LastWord last() {
        return last;
    }
}
