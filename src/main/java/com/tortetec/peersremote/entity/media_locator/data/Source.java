/*
 * Value contract pairing a catalogue id with its rips, implemented by ImmutableSource.
 */
package com.tortetec.peersremote.entity.media_locator.data;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public interface Source {
    long catalogueId();
    List<Rip> rips();
}
