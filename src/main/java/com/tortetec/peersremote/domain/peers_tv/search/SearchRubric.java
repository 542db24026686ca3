/*
 * Finds the catalogue's search rubric and its text-input option, whose ids the search needs. The
 * lookup is built once as an RxHolder and wrapped in a NetworkRxHolder together with network
 * state, and get returns whatever that holder emits. The lookup reads the whole rubricator and
 * picks the first rubric hinted as search, then that rubric's first input option. It signals an
 * IllegalStateException if either one is missing.
 */
package com.tortetec.peersremote.domain.peers_tv.search;

import android.support.annotation.Nullable;

import com.annimon.stream.Stream;
import com.tortetec.peersremote.domain.android.NetworkState;
import com.tortetec.peersremote.entity.catalogue.CatalogueRepository;
import com.tortetec.peersremote.entity.catalogue.data.Rubric;
import com.tortetec.peersremote.entity.catalogue.data.RubricOption;
import com.tortetec.peersremote.entity.catalogue.data.RubricOptionType;
import com.tortetec.peersremote.entity.catalogue.data.RubricUIHint;
import com.tortetec.peersremote.entity.common.NetworkRxHolder;
import com.tortetec.peersremote.entity.common.RxHolder;

import java.util.List;

import rx.Observable;

class SearchRubric {

    private final CatalogueRepository catalogueRepo;
    private final NetworkRxHolder<Item> searchRubricHolder;

    public SearchRubric(CatalogueRepository catalogueRepo, NetworkState networkState) {
        this.catalogueRepo = catalogueRepo;
        searchRubricHolder = new NetworkRxHolder<>(createRubricHolder(), networkState);
    }

    public Observable<Item> get() {
        return searchRubricHolder.get();
    }

    /**
     * The two flatMap steps turn a null from the preceding map into an error, so subscribers never
     * receive a null rubric or a null Item.
     */
    private RxHolder<Item> createRubricHolder() {
        return new RxHolder<>(
            () ->  catalogueRepo.rubricator(null, null)
                .map(rubricator -> findSearchRubric(rubricator.items())
                )
                .flatMap(rubric -> (rubric != null)
                        ? Observable.just(rubric)
                        : Observable.error(new IllegalStateException("No search rubric"))
                )
                .map(this::toSearchRubric)
                .flatMap(rubric -> (rubric != null)
                        ? Observable.just(rubric)
                        : Observable.error(new IllegalStateException("Can't map search rubric"))
                )
        );
    }

    private @Nullable Rubric findSearchRubric(List<Rubric> rubrics) {
        return Stream.of(rubrics)
                .filter(it -> it.uiHint() == RubricUIHint.SEARCH)
                .findFirst()
                .orElse(null);
    }

    /**
     * Returns null instead of throwing when the rubric has no INPUT option. The holder pipeline
     * converts that null into the "Can't map search rubric" error.
     */
    final Item toSearchRubric(Rubric rubric) {
        RubricOption inputOption = Stream.of(rubric.options())
            .filter(it -> it.type() == RubricOptionType.INPUT)
            .findFirst()
            .orElse(null);

        return (inputOption != null)
            ? new Item(rubric.id(), inputOption.id())
            : null;
    }

    /**
     * Pairs the rubric id with the id of that rubric's input option.
     */
    public static class Item {
        final long rubricId;
        final long searchInputId;

        Item(long rubricId, long searchInputId) {
            this.rubricId = rubricId;
            this.searchInputId = searchInputId;
        }
    }
}
