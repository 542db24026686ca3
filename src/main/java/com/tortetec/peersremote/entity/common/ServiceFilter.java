package com.tortetec.peersremote.entity.common;

import android.util.Pair;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.entity.auth.AuthRepository;
import com.tortetec.peersremote.entity.auth.data.Token;
import com.tortetec.peersremote.entity.registry.RegistryRepository;
import com.tortetec.peersremote.entity.registry.data.ApiType;
import com.tortetec.peersremote.entity.registry.data.ApiVersion;
import com.tortetec.peersremote.entity.registry.data.ImmutableService;
import com.tortetec.peersremote.entity.registry.data.Service;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Picks from the registry the services of one type that speak one of the given API versions,
 * each paired with its contractor's token.
 */
public class ServiceFilter {

    private final RegistryRepository registryRepo;
    private final AuthRepository authRepo;

    @Inject
    public ServiceFilter(RegistryRepository registryRepo, AuthRepository authRepo) {
        this.registryRepo = registryRepo;
        this.authRepo = authRepo;
    }

    /**
     * Each service keeps only its versions in the given list (in its own order), so
     * versions().get(0) is one the caller speaks; services left with none are dropped. The token
     * is the one of the service's contractor, or null (also for all when withTokens is false, or
     * when the registry lists no auth service and so no token comes).
     */
    public Observable<List<Pair<Service, Token>>> filter(ApiType type,
                                                         List<Integer> versions,
                                                         boolean withTokens) {
        return registryRepo.services()
                .map(services -> supported(services, type, versions))
                .flatMap(services -> tokens(withTokens && !services.isEmpty())
                        .map(tokens -> Stream.of(services)
                                .map(service -> new Pair<>(service, tokenOf(service, tokens)))
                                .collect(Collectors.toList())));
    }

    private Observable<List<Token>> tokens(boolean needed) {
        return needed
                ? authRepo.tokens().firstOrDefault(Collections.emptyList())
                : Observable.just(Collections.emptyList());
    }

    private static List<Service> supported(List<Service> services, ApiType type, List<Integer> versions) {
        return Stream.of(services)
                .filter(service -> service.type() == type)
                .map(service -> (Service) ImmutableService.copyOf(service).withVersions(
                        Stream.of(service.versions())
                                .filter(version -> versions.contains(version.version()))
                                .collect(Collectors.<ApiVersion>toList())))
                .filter(service -> !service.versions().isEmpty())
                .collect(Collectors.toList());
    }

    private static Token tokenOf(Service service, List<Token> tokens) {
        return Stream.of(tokens)
                .filter(token -> token.contractor() == service.contractorId())
                .findFirst()
                .orElse(null);
    }
}
