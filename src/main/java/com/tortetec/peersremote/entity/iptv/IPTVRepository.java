/*
 * Loads IPTV playlists. It asks ServiceFilter for the IPTV services, fetches each service's root
 * M3U file through an API built by ApiBuilders, and turns every successful download into a
 * Playlist through the two mappers. The loading pipeline sits in an RxHolder, which is wrapped in
 * a NetworkRxHolder together with the NetworkState, and playlists() returns that holder's
 * observable.
 */
package com.tortetec.peersremote.entity.iptv;

import android.util.Pair;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.datasource.iptv.IPTVApi;
import com.tortetec.peersremote.domain.android.NetworkState;
import com.tortetec.peersremote.entity.auth.data.Token;
import com.tortetec.peersremote.entity.common.NetworkRxHolder;
import com.tortetec.peersremote.entity.common.RxHolder;
import com.tortetec.peersremote.entity.common.ServiceFilter;
import com.tortetec.peersremote.entity.iptv.data.Playlist;
import com.tortetec.peersremote.entity.iptv.mapper.M3UDocumentMapper;
import com.tortetec.peersremote.entity.iptv.mapper.PlaylistMapper;
import com.tortetec.peersremote.entity.registry.ApiBuilders;
import com.tortetec.peersremote.entity.registry.data.ApiType;
import com.tortetec.peersremote.entity.registry.data.Service;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class IPTVRepository {

    private final ApiBuilders apiBuilders;
    private final M3UDocumentMapper documentMapper;
    private final PlaylistMapper playlistMapper;
    private final ServiceFilter serviceFilter;
    /**
     * Holds the playlist pipeline built in the constructor, and every call to playlists() goes
     * through it.
     */
    private final NetworkRxHolder<List<Playlist>> playlistsHolder;

    @Inject
    public IPTVRepository(ServiceFilter serviceFilter,
                          ApiBuilders apiBuilders,
                          M3UDocumentMapper documentMapper,
                          PlaylistMapper playlistMapper,
                          NetworkState networkState) {
        this.apiBuilders = apiBuilders;
        this.documentMapper = documentMapper;
        this.playlistMapper = playlistMapper;
        this.serviceFilter = serviceFilter;
        this.playlistsHolder = new NetworkRxHolder<>(createPlaylistsHolder(), networkState);
    }

    /**
     * getting all playlists from network.
     *
     * @return Observable of list of playlists found in services
     */
    public Observable<List<Playlist>> playlists() {
        return playlistsHolder.get();
    }

    /**
     * The lambda gives RxHolder the whole pipeline to build: first the services, then one request
     * per service, then the combined and mapped results.
     */
    private RxHolder<List<Playlist>> createPlaylistsHolder() {
        return new RxHolder<>(() ->
                iptvServices()
                        .map(this::toPlaylistRequest)
                        // combineLatest of no requests completes without a value, so no
                        // services give an empty list instead.
                        .flatMap(requests -> requests.isEmpty()
                                ? Observable.just(Collections.<Playlist>emptyList())
                                : Observable.combineLatest(requests, results ->
                                        Stream.of(results)
                                                // failed requests are mapped to null
                                                .filter(result -> result != null)
                                                .map(result -> ((Pair<String, Integer>) result))
                                                .map(documentMapper::map)
                                                .map(playlistMapper::map)
                                                .collect(Collectors.toList())
                                )
                        ));
    }

    private Observable<List<Pair<Service, Token>>> iptvServices() {
        return serviceFilter.filter(
                ApiType.IPTV,
                Stream.of(1, 2).collect(Collectors.toList()),
                true
        );
    }

    /**
     * Builds one request observable per service-token pair, and nothing is fetched until those
     * observables are subscribed.
     */
    final List<Observable<Pair<String, Integer>>> toPlaylistRequest(List<Pair<Service, Token>> lst) {
        return Stream.of(lst)
                .map(item -> {
                    // Uses the first version's URL, so a service with an empty versions list makes
                    // get(0) throw.
                    String serviceUrl = item.first.versions().get(0).url();
                    // A service without a token sends a null token to the API.
                    String token = item.second == null ? null : item.second.token();
                    int id = item.first.contractorId();
                    IPTVApi api = apiBuilders.build(ApiType.IPTV, serviceUrl, IPTVApi.class);
                    // Each result pairs the downloaded file with the contractor id. An error
                    // becomes a null that the combining step filters out, and subscribeOn(io) runs
                    // the requests on I/O threads.
                    return api.root(token)
                            .map(file -> new Pair<>(file, id))
                            .onErrorReturn(err -> null)
                            .subscribeOn(Schedulers.io());
                })
                .collect(Collectors.toList());
    }

}
