/*
 * Serves catalogue queries as RxJava Observables: a rubric listing, a selection of elements by
 * catalogue ids, and a selection of a rubric's elements filtered by options. Each query waits on
 * one shared holder that emits a CatalogueApiV1 client paired with an optional auth token, then
 * makes the call and maps the DTO through a mapper. The holder's supplier picks a catalogue
 * service from the registry through ServiceFilter, preferring one with a token, and builds the
 * client from that service's first version URL. If no service is found, every query fails with an
 * IllegalStateException.
 */
package com.tortetec.peersremote.entity.catalogue;

import android.util.Pair;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.datasource.catalogue1.CatalogueApiV1;
import com.tortetec.peersremote.datasource.catalogue1.dto.rubricator.RubricatorDTO;
import com.tortetec.peersremote.datasource.catalogue1.dto.select.SelectionPageDTO;
import com.tortetec.peersremote.domain.android.NetworkState;
import com.tortetec.peersremote.entity.auth.AuthRepository;
import com.tortetec.peersremote.entity.catalogue.data.Rubricator;
import com.tortetec.peersremote.entity.catalogue.data.SelectionPage;
import com.tortetec.peersremote.entity.catalogue.mapper.RubricatorMapper;
import com.tortetec.peersremote.entity.catalogue.mapper.SelectionPageMapper;
import com.tortetec.peersremote.entity.common.NetworkRxHolder;
import com.tortetec.peersremote.entity.common.RxHolder;
import com.tortetec.peersremote.entity.common.ServiceFilter;
import com.tortetec.peersremote.entity.registry.ApiBuilders;
import com.tortetec.peersremote.entity.registry.RegistryRepository;
import com.tortetec.peersremote.entity.registry.data.ApiType;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class CatalogueRepository {
    private final AuthRepository authRepo;
    private final RegistryRepository registryRepo;
    private final ApiBuilders apiBuilders;
    /**
     * Holds the (client, token) pair shared by all queries; the token half may be null.
     */
    private final NetworkRxHolder<Pair<CatalogueApiV1, String>> apiHolder;

    private final SelectionPageMapper selectionPageMapper;
    private final RubricatorMapper rubricatorMapper;

    @Inject
    public CatalogueRepository(AuthRepository authRepo,
                               RegistryRepository registryRepo,
                               ApiBuilders apiBuilders,
                               NetworkState networkState) {
        this.authRepo = authRepo;
        this.registryRepo = registryRepo;
        this.apiBuilders = apiBuilders;
        // The three fields above are assigned first, so the supplier built by createApiHolder
        // finds them set whenever it runs.
        this.apiHolder = new NetworkRxHolder<>(createApiHolder(), networkState);
        this.selectionPageMapper = new SelectionPageMapper();
        this.rubricatorMapper = new RubricatorMapper();
    }

    /**
     * Passes a null rubric id, which is forwarded unchanged to the API call.
     */
    public Observable<Rubricator> rubricator(Integer skip, Integer count) {
        return rubricator(null, skip, count);
    }

    public Observable<Rubricator> rubricator(Long rubricId, Integer skip, Integer count) {
        // The request is only made once the holder emits the client and token, so a failure to
        // find a service becomes this Observable's error.
        Observable<RubricatorDTO> dto = apiHolder.get().flatMap(
                apiAndToken -> {
                    CatalogueApiV1 api = apiAndToken.first;
                    String token = apiAndToken.second;
                    return api.rubricator(token, rubricId, skip, count);
                }
        );
        return dto.map(rubricatorMapper::map);
    }

    public Observable<SelectionPage> selectCatalogueElements(List<Long> catalogueIds,
                                                             Integer skip,
                                                             Integer count) {
        Observable<SelectionPageDTO> page = apiHolder.get().flatMap(
                apiAndToken -> {
                    CatalogueApiV1 api = apiAndToken.first;
                    String token = apiAndToken.second;
                    // Ids are sent as one comma-separated string, e.g. [3, 17] gives "3,17"; an
                    // empty list gives "".
                    String ids = Stream.of(catalogueIds)
                            .map(String::valueOf)
                            .collect(Collectors.joining(","));
                    // The same fixed field list is requested on every call.
                    String fields = "id,guide_type,related_rubrics";
                    return api.selectCatalogueElements(token, ids, fields, skip, count);
                });
        return page.map(selectionPageMapper::map);
    }

    public Observable<SelectionPage> selectRubricElements(long rubricId,
                                                          Integer skip,
                                                          Integer count) {
        return selectRubricElements(rubricId, null, skip, count);
    }

    public Observable<SelectionPage> selectRubricElements(long rubricId,
                                                          Map<Long, String> options,
                                                          Integer skip,
                                                          Integer count) {
        Observable<SelectionPageDTO> page = apiHolder.get().flatMap(
                apiAndToken -> {
                    CatalogueApiV1 api = apiAndToken.first;
                    String token = apiAndToken.second;
                    // Stays null when options are null or empty, so null is passed as the options
                    // argument.
                    String strOptions = null;
                    if (options != null && !options.isEmpty()) {
                        // Options are sent as "id,value" pairs separated by ';'
                        strOptions = Stream.of(options.entrySet()).map(entry -> {
                            // Each entry becomes "key,escapedValue", e.g. {5 -> "a,b"} gives
                            // "5,a\,b"; two entries give "5,x;7,y", in the map's iteration order.
                            String id = String.valueOf(entry.getKey());
                            String notEscapedValue = entry.getValue();
                            String value = escape(notEscapedValue);
                            return id + "," + value;
                        }).collect(Collectors.joining(";"));
                    }
                    // The fourth argument is always null here.
                    return api.selectRubricElements(token, rubricId, strOptions, null, skip, count);
                }
        );
        return page.map(selectionPageMapper::map);
    }

    /**
     * The supplier filters the registry's CATALOGUE services and turns the choice into a client
     * and token pair, or into an error when none exist.
     */
    private RxHolder<Pair<CatalogueApiV1, String>> createApiHolder() {
        // From the filtered list, a pair with a non-null token wins over earlier ones, e.g. [(A,
        // null), (B, t)] picks B, while [(A, null)] picks A; an empty list maps to null, which the
        // next step turns into an error.
        return new RxHolder<>(() ->
                new ServiceFilter(registryRepo, authRepo)
                        .filter(ApiType.CATALOGUE, Collections.singletonList(1), true)
                        .map(apis -> {
                            // Prefer a service that has a token, otherwise take the first one
                            return apis.isEmpty()
                                    ? null
                                    : Stream.of(apis)
                                    .filter(o2 -> o2.second != null)
                                    .findFirst()
                                    .orElse(apis.get(0));
                        })
                        .flatMap(serviceAndToken -> {
                            Observable<Pair<CatalogueApiV1, String>> observable;
                            if (serviceAndToken == null) {
                                // No catalogue service was found, so every query made through the
                                // holder receives this error.
                                observable = Observable.error(new IllegalStateException("Catalogue api not found"));
                            } else {
                                // Only the first listed version's URL is used, so the chosen
                                // service must have at least one version.
                                String url = serviceAndToken
                                        .first
                                        .versions()
                                        .get(0)
                                        .url();
                                // The token is null when the chosen service came without an auth
                                // entry.
                                String token = serviceAndToken.second == null
                                        ? null
                                        : serviceAndToken.second.token();
                                // The client is built for the CATALOGUE API type against the
                                // chosen URL.
                                CatalogueApiV1 api = apiBuilders.build(ApiType.CATALOGUE, url, CatalogueApiV1.class);
                                observable = Observable.just(new Pair<>(api, token));
                            }
                            return observable;
                        }));
    }

    // Escapes ',', ';' and '\' with a backslash
    private static String escape(String str) {
        // Splits the string into one-character strings; the filter drops any empty piece the split
        // may produce. The input must not be null, since split is called on it directly.
        return Stream.of(str.split(""))
                .filter(it -> !it.equals(""))
                .map(ch -> {
                    // Comma, semicolon and backslash get a backslash in front, so "a,b\" becomes
                    // "a\,b\\"; any other character passes through unchanged.
                    switch (ch) {
                        case ",": ch = "\\,"; break;
                        case ";": ch = "\\;"; break;
                        case "\\": ch = "\\\\"; break;
                    }
                    return ch;
                }).collect(Collectors.joining());
    }
}
