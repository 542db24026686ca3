/*
 * A value type describing one registered service: its API type, contractor id and available
 * versions.
 */
package com.tortetec.peersremote.entity.registry.data;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public interface Service {

    ApiType type();

    int contractorId();

    List<ApiVersion> versions();
}
