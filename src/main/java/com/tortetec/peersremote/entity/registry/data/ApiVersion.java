/*
 * A value type pairing an API version number with its URL, implemented by ImmutableApiVersion.
 */
package com.tortetec.peersremote.entity.registry.data;

import org.immutables.value.Value;

@Value.Immutable
public interface ApiVersion {
    int version();

    String url();
}
