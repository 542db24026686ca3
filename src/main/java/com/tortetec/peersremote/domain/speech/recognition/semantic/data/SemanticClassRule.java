/*
 * Base rule that accepts an expression only when its runtime class equals expressionClass()
 * exactly, then casts it and passes it to mapExpression.
 */
package com.tortetec.peersremote.domain.speech.recognition.semantic.data;

import com.tortetec.peersremote.domain.speech.recognition.syntax.data.SyntacticExpression;

public abstract class SemanticClassRule<T extends SyntacticExpression> implements SemanticRule {

    @Override
    public final boolean isAcceptable(SyntacticExpression expression) {
        return expression.getClass().equals(expressionClass());
    }

    @Override
    public final VoiceCommand map(SyntacticExpression expression) {
        // The cast is unchecked, so calling map without a prior true isAcceptable can throw
        // ClassCastException.
        return mapExpression((T) expression);
    }

    protected abstract Class<T> expressionClass();

    protected abstract VoiceCommand mapExpression(T expression);

}
