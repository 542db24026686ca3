/*
 * A value type holding the films and media guide API clients and the registered services.
 * ImmutableRegistryHolder's builder requires both clients.
 */
package com.tortetec.peersremote.entity.registry.data;

import com.tortetec.peersremote.datasource.films2.FilmsApiV2;
import com.tortetec.peersremote.datasource.mediaguide2.MediaGuideApiV2;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public interface RegistryHolder {

    FilmsApiV2 filmsApiV2();

    MediaGuideApiV2 mediaGuideApiV2();

    /**
     * The builder stores this as an unmodifiable list, which may be empty.
     */
    List<Service> services();
}
