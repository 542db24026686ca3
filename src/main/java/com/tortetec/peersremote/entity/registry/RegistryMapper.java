/*
 * Turns a registry WhereAmIResponse into a RegistryHolder. Services are filtered and converted to
 * Service values. The films and media-guide clients are each built by ApiBuilders from the
 * version-2 location of the first matching ApiDTO. All methods are static and hold no state.
 */
package com.tortetec.peersremote.entity.registry;

import android.util.Pair;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.datasource.films2.FilmsApiV2;
import com.tortetec.peersremote.datasource.mediaguide2.MediaGuideApiV2;
import com.tortetec.peersremote.datasource.registry2.dto.ApiDTO;
import com.tortetec.peersremote.datasource.registry2.dto.ServiceDTO;
import com.tortetec.peersremote.datasource.registry2.dto.WhereAmIResponse;
import com.tortetec.peersremote.entity.registry.data.ApiType;
import com.tortetec.peersremote.entity.registry.data.ApiVersion;
import com.tortetec.peersremote.entity.registry.data.ImmutableApiVersion;
import com.tortetec.peersremote.entity.registry.data.ImmutableRegistryHolder;
import com.tortetec.peersremote.entity.registry.data.ImmutableService;
import com.tortetec.peersremote.entity.registry.data.RegistryHolder;
import com.tortetec.peersremote.entity.registry.data.Service;

import java.util.List;
import java.util.Vector;

public class RegistryMapper {
    public static RegistryHolder createHolder(WhereAmIResponse response, ApiBuilders apiBuilders) {
        // Copying into a fresh list lets a null services field become an empty list, so the stream
        // below never sees null.
        List<ServiceDTO> serviceDTOs = new Vector<>();
        if (response.services != null) {
            serviceDTOs.addAll(response.services);
        }
        List<Service> services = parseServices(serviceDTOs);
        // Both lookups request major version 2. If no ApiDTO has the wanted type, the client stays
        // null and is still passed to the holder builder.
        FilmsApiV2 filmsApi = parseApi(response.apis, apiBuilders, ApiType.FILMS, 2, FilmsApiV2.class);
        MediaGuideApiV2 mediaGuideApi = parseApi(response.apis, apiBuilders, ApiType.MEDIA_GUIDE, 2, MediaGuideApiV2.class);
        return ImmutableRegistryHolder.builder()
                .filmsApiV2(filmsApi)
                .mediaGuideApiV2(mediaGuideApi)
                .services(services)
                .build();
    }

    /**
     * Scans apis in order and builds only from the first entry whose apiType string parses to
     * apiType, ignoring later matches. apis must be non-null, since iterating null throws
     * NullPointerException.
     */
    private static <T> T parseApi(List<ApiDTO> apis, ApiBuilders apiBuilders, ApiType apiType, int version, Class<T> apiClass) {
        T parsedApi = null;
        for (ApiDTO api : apis) {
            ApiType type = ApiType.byString(api.apiType);
            if (type == apiType) {
                // location is null when this entry has no version with the requested major number,
                // and that null is passed to apiBuilders.
                parsedApi = apiBuilders.build(apiType, location(api, version), apiClass);
                break;
            }
        }

        return parsedApi;
    }

    private static List<Service> parseServices(List<ServiceDTO> services) {
        // Each DTO is paired with its parsed type, so byString runs once per service. UNKNOWN
        // types are dropped, and each apiVersions entry becomes an ApiVersion with its location as
        // url and its major version.
        return Stream.of(services)
                .map(it -> new Pair<>(it, ApiType.byString(it.type)))
                .filter(it -> it.second != ApiType.UNKNOWN)
                .map(it -> {
                    ApiType type = it.second;
                    int contractorId = it.first.contractor.contractorId;
                    List<ApiVersion> versions = Stream.of(it.first.apiVersions)
                            .map(ver -> ImmutableApiVersion.builder()
                                    .url(ver.location)
                                    .version(ver.majorVersion)
                                    .build())
                            .collect(Collectors.toList());
                    return ImmutableService.builder()
                            .type(type)
                            .contractorId(contractorId)
                            .versions(versions)
                            .build();
                })
                .collect(Collectors.toList());
    }

    private static String location(ApiDTO api, int version) {
        // Returns the location of the first apiVersions entry whose majorVersion equals version,
        // or null. For versions [1, 2] and version 2, it yields the second entry's location.
        return Stream.of(api.apiVersions)
                .filter(it -> it.majorVersion == version)
                .map(it -> it.location)
                .findFirst()
                .orElse(null);
    }

}
