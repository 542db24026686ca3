/*
 * Exposes the films API client, the media-guide API client and the service list as Observables,
 * all derived from one RegistryHolder built from the registry whereAmI call. A NetworkRxHolder is
 * given the network state and getApisFromNetwork as its source, and each accessor maps that
 * holder's emissions.
 */
package com.tortetec.peersremote.entity.registry;

import com.tortetec.peersremote.datasource.films2.FilmsApiV2;
import com.tortetec.peersremote.datasource.mediaguide2.MediaGuideApiV2;
import com.tortetec.peersremote.datasource.registry2.RegistryApiV2;
import com.tortetec.peersremote.domain.android.NetworkState;
import com.tortetec.peersremote.entity.common.NetworkRxHolder;
import com.tortetec.peersremote.entity.registry.data.RegistryHolder;
import com.tortetec.peersremote.entity.registry.data.Service;

import java.util.List;
import java.util.Vector;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RegistryRepository {

    private final RegistryApiV2 registryApiV2;
    private final ApiBuilders apiBuilders;
    private final NetworkRxHolder<RegistryHolder> apiHolder;

    @Inject
    public RegistryRepository(RegistryApiV2 registryApiV2,
                              ApiBuilders apiBuilders,
                              NetworkState networkState
    ) {
        this.registryApiV2 = registryApiV2;
        this.apiBuilders = apiBuilders;
        this.apiHolder = new NetworkRxHolder<>(networkState, this::getApisFromNetwork);
    }

    public Observable<FilmsApiV2> filmsApi() {
        return share(RegistryHolder::filmsApiV2);
    }

    public Observable<MediaGuideApiV2> mediaGuideApi() {
        return share(RegistryHolder::mediaGuideApiV2);
    }

    public Observable<List<Service>> services() {
        // Copies the services into a new Vector, so each emission hands out its own mutable list.
        return share(it -> new Vector<>(it.services()));
    }

    final Observable<RegistryHolder> getApisFromNetwork() {
        // Each whereAmI reply is converted by RegistryMapper using this repository's apiBuilders.
        return registryApiV2.whereAmI()
                .map(it -> {
                    return RegistryMapper.createHolder(it, apiBuilders);
                });
    }

    private <T> Observable<T> share(Func1<RegistryHolder, T> mapper) {
        // observeOn comes before map, so the mapper runs on the io scheduler rather than on the
        // thread that emitted the holder.
        return apiHolder.get()
                .observeOn(Schedulers.io())
                .map(mapper);
    }

}
