/*
 * Rule for WatchChannelPhrase expressions that builds the channel query from the phrase's query
 * lexemes, padding short queries with the channel word.
 */
package com.tortetec.peersremote.domain.speech.recognition.semantic.rule;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.domain.speech.recognition.semantic.command.WatchChannelCommand;
import com.tortetec.peersremote.domain.speech.recognition.semantic.data.SemanticClassRule;
import com.tortetec.peersremote.domain.speech.recognition.semantic.data.VoiceCommand;
import com.tortetec.peersremote.domain.speech.recognition.syntax.phrase.WatchChannelPhrase;

public class WatchChannelCommandRule extends SemanticClassRule<WatchChannelPhrase> {

    @Override
    protected Class<WatchChannelPhrase> expressionClass() {
        return WatchChannelPhrase.class;
    }

    @Override
    protected VoiceCommand mapExpression(WatchChannelPhrase expression) {
        String query = Stream.of(expression.query().lexemes())
                .map(lexeme -> lexeme.value())
                .collect(Collectors.joining(" "));
        // A joined query under three characters gets a space and the channel word appended, so
        // "tv" with channel word "channel" gives "tv channel"; an empty query gives a result with
        // a leading space.
        if (query.length() < 3) {
            query = query + " " + expression.channel().word().value();
        }

        return new WatchChannelCommand(query);
    }

}
