/*
 * Builds an immutable SelectionPage from its DTO: each non-null item gets its id, a media type
 * chosen by mediaType and its related rubrics mapped through a RubricatorMapper it owns; the page
 * counters get their defaults in the final builder.
 */
package com.tortetec.peersremote.entity.catalogue.mapper;

import com.tortetec.peersremote.datasource.catalogue1.dto.select.CatalogueItemDTO;
import com.tortetec.peersremote.datasource.catalogue1.dto.select.MediaGuideTypeDTO;
import com.tortetec.peersremote.datasource.catalogue1.dto.select.SelectionPageDTO;
import com.tortetec.peersremote.entity.catalogue.data.CatalogueItem;
import com.tortetec.peersremote.entity.catalogue.data.ImmutableCatalogueItem;
import com.tortetec.peersremote.entity.catalogue.data.ImmutableSelectionPage;
import com.tortetec.peersremote.entity.catalogue.data.MediaGuideType;
import com.tortetec.peersremote.entity.catalogue.data.SelectionPage;
import com.tortetec.peersremote.entity.common.Mapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps one page of catalogue items. A broadcast is a telecast; fragments and unknown types are
 * UNKNOWN. A missing total count becomes -1, which readers take as "unknown, maybe more".
 */
public class SelectionPageMapper extends Mapper<SelectionPageDTO, SelectionPage> {

    /**
     * RubricatorMapper and its base hold no fields, so one instance can serve every item and every
     * call.
     */
    private final RubricatorMapper rubricatorMapper = new RubricatorMapper();

    @Override
    public SelectionPage map(SelectionPageDTO dto) {
        List<CatalogueItem> items = new ArrayList<>();
        for (CatalogueItemDTO item : removeNulls(dto.items)) {
            // An item with no id maps to 0, and a null relatedRubrics list gives an empty rubric
            // list.
            items.add(ImmutableCatalogueItem.builder()
                    .id(notEmpty(item.id, 0L))
                    .mediaType(mediaType(item.guideType))
                    .relatedRubrics(rubricatorMapper.rubrics(item.relatedRubrics))
                    .build());
        }
        // Unlike itemsSkipped, which falls back to 0, totalCount falls back to -1, which keeps a
        // missing count apart from a real count of 0.
        return ImmutableSelectionPage.builder()
                .items(items)
                .itemsSkipped(notEmpty(dto.itemsSkipped, 0L))
                .totalCount(notEmpty(dto.totalCount, -1L))
                .build();
    }

    /**
     * Compared by identity against two DTO constants; a null type and any other constant fall to
     * UNKNOWN, e.g. null gives UNKNOWN and BROADCAST gives TELECAST.
     */
    private static MediaGuideType mediaType(MediaGuideTypeDTO type) {
        if (type == MediaGuideTypeDTO.CHANNEL) {
            return MediaGuideType.CHANNEL;
        } else if (type == MediaGuideTypeDTO.BROADCAST) {
            return MediaGuideType.TELECAST;
        } else {
            return MediaGuideType.UNKNOWN;
        }
    }
}
