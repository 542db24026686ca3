/*
 * A button value with an id and a label, both factory parameters.
 */
package com.tortetec.peersremote.presentation.data;

import org.immutables.value.Value;

@Value.Immutable
public interface WatchButton {

    @Value.Parameter
    String id();

    @Value.Parameter
    String label();
}
