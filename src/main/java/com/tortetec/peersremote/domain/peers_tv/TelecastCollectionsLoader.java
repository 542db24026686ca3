/*
 * Builds titled lists of telecasts related to one telecast. collections looks the telecast up in
 * the catalogue and takes its related rubrics. For each rubric in turn, it fetches up to
 * RUBRIC_ITEMS elements, keeps the other telecasts, loads their media guide info and wraps them
 * with the rubric's title. Rubrics that fail or end up empty are dropped, and the rest are
 * gathered into one list.
 */
package com.tortetec.peersremote.domain.peers_tv;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.domain.peers_tv.data.TelecastCollection;
import com.tortetec.peersremote.entity.catalogue.CatalogueRepository;
import com.tortetec.peersremote.entity.catalogue.data.CatalogueItem;
import com.tortetec.peersremote.entity.catalogue.data.MediaGuideType;
import com.tortetec.peersremote.entity.catalogue.data.Rubric;
import com.tortetec.peersremote.entity.media_guide.MediaGuideRepository;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Telecasts related to a telecast: the catalogue names the rubrics related to it, and each rubric
 * with other telecasts becomes one titled collection. Catalogue ids are media guide ids.
 */
public class TelecastCollectionsLoader {

    /**
     * Caps how many rubric elements are read, so at most 20 ids reach the media guide per rubric,
     * fewer once the telecast itself and non-telecast items are removed.
     */
    static final int RUBRIC_ITEMS = 20;

    private final CatalogueRepository catalogueRepo;
    private final MediaGuideRepository mediaGuideRepo;

    @Inject
    public TelecastCollectionsLoader(CatalogueRepository catalogueRepo, MediaGuideRepository mediaGuideRepo) {
        this.catalogueRepo = catalogueRepo;
        this.mediaGuideRepo = mediaGuideRepo;
    }

    /**
     * Emits once; without related telecasts (or when the catalogue fails) the list is empty.
     */
    public Observable<List<TelecastCollection>> collections(long telecastId) {
        // concatMap keeps collections in rubric order, and each rubric's error is swallowed so one
        // failing rubric does not cancel the rest; toList then emits the whole list once.
        return catalogueRepo.selectCatalogueElements(Collections.singletonList(telecastId), null, null)
                .flatMap(page -> Observable.from(relatedRubrics(page.items(), telecastId)))
                .concatMap(rubric -> collection(rubric, telecastId)
                        .onErrorResumeNext(err -> Observable.empty()))
                .toList()
                .onErrorReturn(err -> Collections.<TelecastCollection>emptyList());
    }

    private Observable<TelecastCollection> collection(Rubric rubric, long telecastId) {
        // The telecast is removed from its own rubric. If no ids remain, the empty filter ends the
        // stream without asking the media guide, and an empty telecast reply is filtered out the
        // same way, so that rubric yields no collection.
        return catalogueRepo.selectRubricElements(rubric.id(), 0, RUBRIC_ITEMS)
                .map(page -> Stream.of(page.items())
                        .filter(item -> item.mediaType() == MediaGuideType.TELECAST && item.id() != telecastId)
                        .map(CatalogueItem::id)
                        .collect(Collectors.toList()))
                .filter(ids -> !ids.isEmpty())
                .flatMap(mediaGuideRepo::telecastInfo)
                .filter(telecasts -> telecasts != null && !telecasts.isEmpty())
                .map(telecasts -> new TelecastCollection(rubric.title(), telecasts));
    }

    /**
     * Only the catalogue item whose id equals the telecast's supplies rubrics; when no such item
     * is in the page, the result is empty and the telecast gets no collections.
     */
    private static List<Rubric> relatedRubrics(List<CatalogueItem> items, long telecastId) {
        return Stream.of(items)
                .filter(item -> item.id() == telecastId)
                .findFirst()
                .map(CatalogueItem::relatedRubrics)
                .orElse(Collections.<Rubric>emptyList());
    }
}
