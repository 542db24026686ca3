package com.tortetec.peersremote.entity.auth.data;

import android.support.annotation.Nullable;

import org.immutables.value.Value;

/**
 * ImmutableToken implements this, and its copyOf copies other implementations through these two
 * accessors.
 */
@Value.Immutable
public interface Token {

    /**
     * @return Authentication token for communication with a contractor.
     */
    @Nullable
    String token();

    /**
     * @return The id of the contractor to which the {@link #token()} belongs.
     */
    int contractor();
}
