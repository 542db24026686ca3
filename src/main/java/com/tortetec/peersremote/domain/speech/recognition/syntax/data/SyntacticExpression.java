/*
 * Node contract: a leaf exposes its lexeme, and a phrase exposes its ordered children.
 */
package com.tortetec.peersremote.domain.speech.recognition.syntax.data;

import com.tortetec.peersremote.domain.speech.recognition.lexis.data.Lexeme;

import java.util.List;

public interface SyntacticExpression {
    boolean isLexeme();

    boolean isPhrase();

    Lexeme lexeme();

    List<SyntacticExpression> phrase();
}
