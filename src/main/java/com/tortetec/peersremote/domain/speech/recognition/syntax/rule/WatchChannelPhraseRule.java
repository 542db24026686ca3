/*
 * Recognises a spoken command of at least three lexemes that begins with a WatchWord or OnWord and
 * contains a ChannelWord, and rebuilds it as a WatchChannelPhrase. isAcceptable guards accept,
 * which drops the leading word, takes the first ChannelWord as the channel and keeps every other
 * lexeme as the query.
 */
package com.tortetec.peersremote.domain.speech.recognition.syntax.rule;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.domain.speech.recognition.lexis.data.Lexeme;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.ChannelWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.OnWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.WatchWord;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.SyntacticExpression;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.SyntacticRule;
import com.tortetec.peersremote.domain.speech.recognition.syntax.phrase.ChannelPhrase;
import com.tortetec.peersremote.domain.speech.recognition.syntax.phrase.QueryPhrase;
import com.tortetec.peersremote.domain.speech.recognition.syntax.phrase.WatchChannelPhrase;

import java.util.List;

public class WatchChannelPhraseRule extends SyntacticRule {

    @Override
    public boolean isAcceptable(SyntacticExpression expression) {
        return expression.isPhrase()
                && expression.phrase().size() >= 3
                && containsOnlyLexemes(expression)
                && (word(expression, 0) instanceof WatchWord || word(expression, 0) instanceof OnWord)
                && anyLexeme(expression, it -> it instanceof ChannelWord);
    }

    @Override
    public SyntacticExpression accept(SyntacticExpression expression) {
        // The order matters: the leading word is dropped first, then the channel is read, then
        // channel words are stripped. For example, lexemes [W, a, C, b] become [a, C, b], then
        // channel C and query [a, b].
        List<Lexeme> lexemes = unwrapLexemes(expression.phrase());
        lexemes = trimWatchWord(lexemes);
        ChannelWord channelWord = extractChannelWord(lexemes);
        lexemes = removeChannelWord(lexemes);
        QueryPhrase query = new QueryPhrase(lexemes);
        ChannelPhrase channel = new ChannelPhrase(channelWord);
        return new WatchChannelPhrase(query, channel);
    }

    /**
     * skip(1) removes only the word at index 0, which isAcceptable required to be a WatchWord or
     * OnWord.
     */
    private List<Lexeme> trimWatchWord(List<Lexeme> lexemes) {
        return Stream.of(lexemes)
                .skip(1)
                .collect(Collectors.toList());
    }

    /**
     * findFirst().get() throws NoSuchElementException when there is no ChannelWord, so this
     * depends on isAcceptable having seen one.
     */
    private ChannelWord extractChannelWord(List<Lexeme> lexemes) {
        return Stream.of(lexemes)
                .select(ChannelWord.class)
                .findFirst()
                .get();
    }

    /**
     * Every ChannelWord is dropped, not only the one extracted, so a second channel word never
     * reaches the query.
     */
    private List<Lexeme> removeChannelWord(List<Lexeme> lexemes) {
        return Stream.of(lexemes)
                .filterNot(it -> it instanceof ChannelWord)
                .collect(Collectors.toList());
    }
}
