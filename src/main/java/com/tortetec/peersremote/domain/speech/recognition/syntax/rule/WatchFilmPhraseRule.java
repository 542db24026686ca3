/*
 * Turns a phrase that starts with a WatchWord or OnWord into a WatchFilmPhrase. After the first
 * element is trimmed, the episode, season and type sub-rules are tried in that order on the
 * remaining expression. Each one that accepts fires once; the callback stores the phrase it
 * produced and replaces the remaining expression with what is left. Any lexemes still left after
 * no sub-rule accepts become the query. AtomicReference holders let the lambdas update this shared
 * state.
 */
package com.tortetec.peersremote.domain.speech.recognition.syntax.rule;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.domain.speech.recognition.lexis.data.Lexeme;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.OnWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.WatchWord;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.PhraseExpression;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.SyntacticExpression;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.SyntacticRule;
import com.tortetec.peersremote.domain.speech.recognition.syntax.phrase.EpisodePhrase;
import com.tortetec.peersremote.domain.speech.recognition.syntax.phrase.QueryPhrase;
import com.tortetec.peersremote.domain.speech.recognition.syntax.phrase.SeasonPhrase;
import com.tortetec.peersremote.domain.speech.recognition.syntax.phrase.TypePhrase;
import com.tortetec.peersremote.domain.speech.recognition.syntax.phrase.WatchFilmPhrase;
import com.tortetec.peersremote.entity.common.tuple.Tuple;
import com.tortetec.peersremote.entity.common.tuple.Tuple2;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import rx.functions.Action1;
import rx.functions.Action2;

public class WatchFilmPhraseRule extends SyntacticRule {

    @Override
    public boolean isAcceptable(SyntacticExpression expression) {
        return expression.isPhrase()
                && expression.phrase().size() >= 2
                && containsOnlyLexemes(expression)
                && (word(expression, 0) instanceof WatchWord || word(expression, 0) instanceof OnWord);
    }

    @Override
    public SyntacticExpression accept(SyntacticExpression expression) {
        expression = trimWatchWord(expression);
        // rest is the expression still to be parsed; each sub-rule callback overwrites it with its
        // leftover.
        AtomicReference<SyntacticExpression> rest = new AtomicReference<>(expression);
        AtomicReference<QueryPhrase> query = new AtomicReference<>();
        AtomicReference<EpisodePhrase> episode = new AtomicReference<>();
        AtomicReference<SeasonPhrase> season = new AtomicReference<>();
        AtomicReference<TypePhrase> type = new AtomicReference<>();
        // The list order sets priority: when several sub-rules accept the same expression,
        // firstAcceptable picks the earliest one, so episode comes before season, which comes
        // before type.
        List<Tuple2<SyntacticRule, Action1<SyntacticExpression>>> rules = new LinkedList<>();
        insertRule(rules, new EpisodePhraseRule(), EpisodePhrase.class,
                (it, result) -> {
                    episode.set(it);
                    rest.set(result);
                });
        insertRule(rules, new SeasonPhraseRule(), SeasonPhrase.class,
                (it, result) -> {
                    season.set(it);
                    rest.set(result);
                });
        insertRule(rules, new TypePhraseRule(), TypePhrase.class,
                (it, result) -> {
                    type.set(it);
                    rest.set(result);
                });
        // Each pass removes one rule from the list, so the loop runs at most three times.
        while (anyAcceptable(rest.get(), rules)) {
            Tuple2<SyntacticRule, Action1<SyntacticExpression>> acceptableRule = firstAcceptable(rest.get(), rules);
            // Because the rule is removed, each sub-rule fires at most once. A second episode-like
            // part stays in rest and ends up in the query.
            rules.remove(acceptableRule);
            acceptableRule.let((rule, resultAction) -> {
                SyntacticExpression result = rule.accept(rest.get());
                resultAction.call(result);
            });
        }
        // rest is either the trimmed input or the PhraseExpression built by splitExpression from
        // the last sub-rule result.
        List<Lexeme> lexemes = unwrapLexemes(rest.get().phrase());
        query.set(new QueryPhrase(lexemes));
        // type, season and episode stay null when their sub-rule never accepted.
        return new WatchFilmPhrase(query.get(), type.get(), season.get(), episode.get());
    }

    private SyntacticExpression trimWatchWord(SyntacticExpression expression) {
        // This runs once, before any sub-rule sees the expression.
        return trimFirst(expression);
    }

    private boolean anyAcceptable(SyntacticExpression expression,
                                  List<Tuple2<SyntacticRule, Action1<SyntacticExpression>>> rules) {
        return Stream.of(rules)
                .map(it -> it.first)
                .anyMatch(it -> it.isAcceptable(expression));
    }

    /**
     * get() would throw on an empty match; it is only called right after anyAcceptable returned
     * true for the same expression, so isAcceptable runs twice for the chosen rule.
     */
    private Tuple2<SyntacticRule, Action1<SyntacticExpression>> firstAcceptable(SyntacticExpression expression,
                                                                                List<Tuple2<SyntacticRule,
                                                                                        Action1<SyntacticExpression>>>
                                                                                        rules) {
        return Stream.of(rules)
                .filter(it -> it.first.isAcceptable(expression))
                .findFirst()
                .get();
    }

    /**
     * Wraps resultAction so the raw output of the rule is first split into its phrase of type T
     * and the remainder.
     */
    private <T> void insertRule(List<Tuple2<SyntacticRule, Action1<SyntacticExpression>>> rules, SyntacticRule rule,
                                Class<T> phraseClass, Action2<T, SyntacticExpression> resultAction) {
        insertRule(rules, rule, result -> splitExpression(phraseClass, result, resultAction));
    }

    private void insertRule(List<Tuple2<SyntacticRule, Action1<SyntacticExpression>>> rules, SyntacticRule rule,
                            Action1<SyntacticExpression> resultAction) {
        rules.add(Tuple.create(rule, resultAction));
    }

    /**
     * The first element that is an instance of phraseClass is taken, and only that instance is
     * removed by reference. For example, [a, E, b] with E an EpisodePhrase gives phrase E and rest
     * [a, b]. With no match, phrase is null, which the callback stores.
     */
    private <T> void splitExpression(Class<T> phraseClass, SyntacticExpression expression,
                                     Action2<T, SyntacticExpression> resultAction) {
        T phrase = Stream.of(expression.phrase())
                .select(phraseClass)
                .findFirst()
                .orElse(null);
        SyntacticExpression restExpression
                = new PhraseExpression(Stream.of(expression.phrase())
                .filter(it -> it != phrase)
                .collect(Collectors.toList()));
        resultAction.call(phrase, restExpression);
    }
}
