/*
 * Looks up media sources for catalogue items through the media locator services of contractors. A
 * holder, wrapped together with network state, supplies a list of API clients, one per media
 * locator service from the service filter, each paired with its contractor id and token.
 * getSources sends the joined catalogue ids to each client whose contractor matches and maps every
 * reply into a list of sources.
 */
package com.tortetec.peersremote.entity.media_locator;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.datasource.medialocator1.MediaLocatorApiV1;
import com.tortetec.peersremote.domain.android.NetworkState;
import com.tortetec.peersremote.entity.auth.data.Token;
import com.tortetec.peersremote.entity.common.NetworkRxHolder;
import com.tortetec.peersremote.entity.common.RxHolder;
import com.tortetec.peersremote.entity.common.ServiceFilter;
import com.tortetec.peersremote.entity.media_locator.data.Source;
import com.tortetec.peersremote.entity.media_locator.mapper.SourceMapper;
import com.tortetec.peersremote.entity.registry.ApiBuilders;
import com.tortetec.peersremote.entity.registry.data.ApiType;
import com.tortetec.peersremote.entity.registry.data.Service;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class MediaLocatorRepository {
    private final ServiceFilter serviceFilter;
    private final ApiBuilders apiBuilders;
    private final SourceMapper sourceMapper;

    private final NetworkRxHolder<List<ApiItem>> apiHolder;

    @Inject
    public MediaLocatorRepository(ServiceFilter serviceFilter,
                                  ApiBuilders apiBuilders,
                                  NetworkState networkState) {
        this.serviceFilter = serviceFilter;
        this.apiBuilders = apiBuilders;
        this.sourceMapper = new SourceMapper();
        this.apiHolder = new NetworkRxHolder<>(createApiHolder(), networkState);
    }

    public Observable<List<Source>> getSources(int contractor,
                                               List<Long> catalogueIds) {
        // Ids are joined with commas, so [12, 34] becomes "12,34".
        final String ids = Stream.of(catalogueIds)
                .map(String::valueOf)
                .collect(Collectors.joining(","));

        // Each matching client makes its own request, and flatMap merges the results, so one
        // source list is emitted per matching client rather than one combined list. If no
        // contractor matches, no list is emitted.
        return apiHolder.get()
                .flatMap(Observable::from)
                .filter(item -> item.contractor == contractor)
                .flatMap(item -> item.api.sources(ids, item.token))
                .map(i -> sourceMapper.map(i.replies));
    }

    private RxHolder<List<ApiItem>> createApiHolder() {
        // Each pair from the filter holds a service and its token. The client uses the URL of the
        // first listed version, so get(0) needs at least one version per service.
        return new RxHolder<>(() -> serviceFilter.filter(ApiType.MEDIA_LOCATOR, Collections.singletonList(1), true)
                .flatMap(Observable::from)
                .map(i -> {
                    final Service serv = i.first;
                    final Token token = i.second;
                    // A missing token is passed to the sources call as a null string.
                    final String t = token == null ? null : token.token();

                    final ApiItem result = new ApiItem();
                    result.contractor = serv.contractorId();
                    result.api = apiBuilders.build(ApiType.MEDIA_LOCATOR, serv.versions().get(0).url(), MediaLocatorApiV1.class);
                    result.token = t;

                    return result;
                })
                .toList());
    }

    /**
     * Links one contractor id to its media locator client and token string. The private
     * constructor means only this repository creates these items.
     */
    static class ApiItem {
        public int contractor;
        public MediaLocatorApiV1 api;
        public String token;

        private ApiItem() {}
    }
}
