/*
 * Obtains one access token from each registry service that is of the auth type and offers API
 * version 1, and exposes all of them as a single list observable. The chain runs from registry
 * services through the version filter to one credentials request per service on the io scheduler.
 * combineLatest then joins the results into a list. That chain is wrapped in an RxHolder and then
 * in a NetworkRxHolder that also receives the network state.
 */
package com.tortetec.peersremote.entity.auth;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.datasource.auth1.AuthApiV1;
import com.tortetec.peersremote.domain.android.NetworkState;
import com.tortetec.peersremote.entity.auth.data.ImmutableToken;
import com.tortetec.peersremote.entity.auth.data.Token;
import com.tortetec.peersremote.entity.common.NetworkRxHolder;
import com.tortetec.peersremote.entity.common.RxHolder;
import com.tortetec.peersremote.entity.registry.ApiBuilders;
import com.tortetec.peersremote.entity.registry.RegistryRepository;
import com.tortetec.peersremote.entity.registry.data.ApiType;
import com.tortetec.peersremote.entity.registry.data.Service;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class AuthRepository {

    private final ApiBuilders apiBuilders;

    private final NetworkRxHolder<List<Token>> tokenHolder;

    @Inject
    public AuthRepository(RegistryRepository registryRepo,
                          ApiBuilders apiBuilders,
                          NetworkState networkState) {
        this.apiBuilders = apiBuilders;
        this.tokenHolder = new NetworkRxHolder<>(createTokenHolder(registryRepo), networkState);
    }

    public Observable<List<Token>> tokens() {
        return tokenHolder.get();
    }

    private RxHolder<List<Token>> createTokenHolder(RegistryRepository registryRepo) {
        // The supplier builds a fresh chain each time the holder invokes it, starting from the
        // current registry services.
        return new RxHolder<>(() -> registryRepo
                .services()
                .map(this::filterSupportedAuthServices)
                .flatMap(authServices -> {
                    List<Observable<Token>> observables =
                            Stream.of(authServices)
                                    .map(this::tokenObservableFromService)
                                    .map(it -> it.subscribeOn(Schedulers.io()))
                                    .collect(Collectors.toList());
                    // combineLatest emits only after every service's token observable has emitted
                    // at least once, and an error from any service fails the whole list. The
                    // combiner receives untyped values, so each one is cast back to Token.
                    return Observable.combineLatest(observables,
                            os -> Stream.of(os)
                                    .map(it -> (Token) it)
                                    .collect(Collectors.toList()));
                })
        );
    }

    /**
     * Keeps services of type AUTH that list a version 1 entry. For example, an AUTH service with
     * versions [2] is dropped, and one with [1, 2] is kept.
     */
    final List<Service> filterSupportedAuthServices(List<Service> services) {
        return Stream.of(services)
                .filter(service -> service.type() == ApiType.AUTH)
                .filter((service) -> Stream.of(service.versions()).anyMatch(it -> it.version() == 1))
                .collect(Collectors.toList());
    }

    final Observable<Token> tokenObservableFromService(Service service) {
        // Precondition: the service must have a version 1 entry, as filterSupportedAuthServices
        // ensures. Otherwise findFirst().get() throws.
        String apiUrl = Stream.of(service.versions())
                .filter(it -> it.version() == 1)
                .findFirst().get().url();

        AuthApiV1 api = apiBuilders.build(ApiType.AUTH, apiUrl, AuthApiV1.class);
        // A new random UUID string is sent with each request.
        return api.userCredentials("anonymous", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", UUID.randomUUID().toString())
                .map(response -> {
                    String token = response.accessToken;
                    // Adds the prefix once: "abc" becomes "Bearer abc", a value already starting
                    // with "Bearer " is left unchanged, and null stays null.
                    if (token != null && !token.startsWith("Bearer ")) {
                        token = "Bearer " + token;
                    }
                    // Each token is tagged with the issuing service's contractor id so callers can
                    // tell which service issued it.
                    return ImmutableToken.builder()
                            .token(token)
                            .contractor(service.contractorId())
                            .build();
                });
    }
}
