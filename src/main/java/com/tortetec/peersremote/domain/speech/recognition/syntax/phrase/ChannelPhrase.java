/*
 * Phrase of exactly one word, built around a channel word. The superclass gets a one-element list
 * holding a word leaf for it, so generic tree code sees an ordinary phrase. word() returns the
 * channel word with its specific type, with no cast from Lexeme.
 */
package com.tortetec.peersremote.domain.speech.recognition.syntax.phrase;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.ChannelWord;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.PhraseExpression;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.SyntacticExpression;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.WordExpression;

import java.util.List;

public class ChannelPhrase extends PhraseExpression {
    private final ChannelWord channel;

    public ChannelPhrase(ChannelWord channel) {
        // The one-element array only seeds the stream, so the resulting child list always holds
        // exactly one WordExpression.
        super(Stream.of(new ChannelWord[]{channel})
                .<SyntacticExpression>map(word -> new WordExpression(word))
                .collect(Collectors.toList()));
        this.channel = channel;
    }

    public ChannelWord word() {
        return channel;
    }
}
