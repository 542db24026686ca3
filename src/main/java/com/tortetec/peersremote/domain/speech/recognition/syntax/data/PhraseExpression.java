/*
 * Inner node of the syntax tree: holds an ordered list of child expressions and has no lexeme of
 * its own.
 */
package com.tortetec.peersremote.domain.speech.recognition.syntax.data;

import com.tortetec.peersremote.domain.speech.recognition.lexis.data.Lexeme;

import java.util.List;

public class PhraseExpression implements SyntacticExpression {
    /**
     * The caller's list is kept by reference, so later changes to it show through phrase().
     */
    private final List<SyntacticExpression> phrase;

    public PhraseExpression(List<SyntacticExpression> phrase) {
        this.phrase = phrase;
    }

    @Override
    public boolean isLexeme() {
        return false;
    }

    @Override
    public boolean isPhrase() {
        return true;
    }

    @Override
    public Lexeme lexeme() {
        // Callers must check isLexeme() first, because a phrase gives null here.
        return null;
    }

    @Override
    public List<SyntacticExpression> phrase() {
        return phrase;
    }
}
