/*
 * Leaf of the syntax tree: wraps one lexeme and has no children.
 */
package com.tortetec.peersremote.domain.speech.recognition.syntax.data;

import com.tortetec.peersremote.domain.speech.recognition.lexis.data.Lexeme;

import java.util.Collections;
import java.util.List;

public class WordExpression implements SyntacticExpression {
    private final Lexeme lexeme;

    public WordExpression(Lexeme lexeme) {
        this.lexeme = lexeme;
    }

    @Override
    public boolean isLexeme() {
        return true;
    }

    @Override
    public boolean isPhrase() {
        return false;
    }

    @Override
    public Lexeme lexeme() {
        return lexeme;
    }

    @Override
    public List<SyntacticExpression> phrase() {
        // An empty list instead of null lets rule helpers and the recursive collector loop over
        // any node without null checks.
        return Collections.emptyList();
    }
}
