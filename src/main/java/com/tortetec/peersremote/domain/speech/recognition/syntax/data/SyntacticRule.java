/*
 * Base for rules that rewrite a syntax tree. A subclass says in isAcceptable whether it applies,
 * and builds the new tree in accept; the analyzer calls accept only after isAcceptable has
 * returned true. The helpers let subclasses test a phrase's direct children, convert between
 * lexeme lists and word leaves, flatten nested phrases and read words by position. The trim
 * helpers return a new PhraseExpression and leave the input unchanged.
 */
package com.tortetec.peersremote.domain.speech.recognition.syntax.data;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.tortetec.peersremote.domain.speech.recognition.lexis.data.Lexeme;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import rx.functions.Func2;

public abstract class SyntacticRule {

    protected final boolean containsOnlyLexemes(SyntacticExpression expression) {
        // Only direct children are checked, so an empty phrase, or a leaf (whose children list is
        // empty), gives true.
        return Stream.of(expression.phrase()).allMatch(e -> e.isLexeme());
    }

    /**
     * Nested phrases are skipped, not searched.
     */
    protected final boolean anyLexeme(SyntacticExpression expression, Predicate<Lexeme> predicate) {
        return Stream.of(expression.phrase())
                .filter(e -> e.isLexeme())
                .map(e -> e.lexeme())
                .anyMatch(predicate);
    }

    protected final List<SyntacticExpression> wrapLexemes(List<Lexeme> lexemes) {
        return Stream.of(lexemes)
                .<SyntacticExpression>map(lexeme -> new WordExpression(lexeme))
                .collect(Collectors.toList());
    }

    /**
     * A phrase child gives null from lexeme(), so the result can hold nulls unless every element
     * is a leaf.
     */
    protected final List<Lexeme> unwrapLexemes(List<SyntacticExpression> words) {
        return Stream.of(words)
                .map(word -> word.lexeme())
                .collect(Collectors.toList());
    }

    protected final List<Lexeme> collectAllLexemes(SyntacticExpression complexExpression) {
        // Recursive walk through nested phrases, collecting leaf lexemes
        AtomicReference<Func2<List<Lexeme>, SyntacticExpression, List<Lexeme>>> finder = new AtomicReference<>();
        finder.set((lexemes, expression) -> {
            if (expression.isLexeme()) {
                lexemes.add(expression.lexeme());
            }
            else {
                for (SyntacticExpression subItem : expression.phrase()) {
                    finder.get().call(lexemes, subItem);
                }
            }
            return lexemes;
        });
        List<Lexeme> allLexemes = new LinkedList<>();
        return finder.get().call(allLexemes, complexExpression);
    }

    protected final SyntacticExpression trimFirst(SyntacticExpression expression) {
        List<SyntacticExpression> tail = Stream.of(expression.phrase())
                .skip(1)
                .collect(Collectors.toList());
        return new PhraseExpression(tail);
    }

    protected final SyntacticExpression trimLast(SyntacticExpression expression) {
        // For children [a, b, c] this keeps [a, b].
        List<SyntacticExpression> head = Stream.of(expression.phrase())
                .limit(expression.phrase().size() - 1)
                .collect(Collectors.toList());
        return new PhraseExpression(head);
    }

    protected final Lexeme word(SyntacticExpression expression, int pos) {
        return expression.phrase().get(pos).lexeme();
    }

    protected final Lexeme lastWord(SyntacticExpression expression) {
        int size = expression.phrase().size();
        // An empty phrase gives index -1, which List.get rejects with IndexOutOfBoundsException.
        return word(expression, size - 1);
    }

    public abstract boolean isAcceptable(SyntacticExpression expression);

    public abstract SyntacticExpression accept(SyntacticExpression expression);
}
