/*
 * Immutable value that pairs a phrase string with an integer code.
 */
package com.tortetec.peersremote.domain.speech.voice_activation.data;

import org.immutables.value.Value;

@Value.Immutable
public interface SpotterPhrase {
    @Value.Parameter
    String phrase();

    @Value.Parameter
    int code();
}
