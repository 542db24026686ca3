/*
 * Maps a hand-built SelectionPageDTO with SelectionPageMapper to check how guide types translate
 * and what the mapper puts in place of null ids, absent counts and an empty related rubric. The
 * DTO sets only items, and each item sets only an id and a type.
 */
package com.tortetec.peersremote.entity.catalogue.mapper;

import static org.junit.Assert.assertEquals;

import com.tortetec.peersremote.datasource.catalogue1.dto.rubricator.RubricDTO;
import com.tortetec.peersremote.datasource.catalogue1.dto.select.CatalogueItemDTO;
import com.tortetec.peersremote.datasource.catalogue1.dto.select.MediaGuideTypeDTO;
import com.tortetec.peersremote.datasource.catalogue1.dto.select.SelectionPageDTO;
import com.tortetec.peersremote.entity.catalogue.data.MediaGuideType;
import com.tortetec.peersremote.entity.catalogue.data.Rubric;
import com.tortetec.peersremote.entity.catalogue.data.RubricUIHint;
import com.tortetec.peersremote.entity.catalogue.data.SelectionPage;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class SelectionPageMapperTest {

    @Test
    public void broadcastsAreTelecastsFragmentsUnknownAndAMissingTotalIsNegative() {
        // Only items is assigned, so the total and the skipped count keep the DTO's own defaults.
        SelectionPageDTO dto = new SelectionPageDTO();
        dto.items = Arrays.asList(item(1L, MediaGuideTypeDTO.CHANNEL), item(2L, MediaGuideTypeDTO.BROADCAST),
                item(3L, MediaGuideTypeDTO.FRAGMENT), item(null, null));
        // An empty RubricDTO tests the defaults of a mapped rubric below.
        dto.items.get(1).relatedRubrics = Collections.singletonList(new RubricDTO());

        SelectionPage page = new SelectionPageMapper().map(dto);

        assertEquals(MediaGuideType.CHANNEL, page.items().get(0).mediaType());
        // BROADCAST maps to TELECAST, and FRAGMENT has no counterpart, so it maps to UNKNOWN.
        assertEquals(MediaGuideType.TELECAST, page.items().get(1).mediaType());
        assertEquals(MediaGuideType.UNKNOWN, page.items().get(2).mediaType());
        // The fourth item, with a null id and type, maps to id 0. An absent total maps to -1, and
        // an absent skipped count to 0.
        assertEquals(0L, page.items().get(3).id());
        assertEquals(-1L, page.totalCount());
        assertEquals(0L, page.itemsSkipped());

        // The empty rubric maps to an empty title, the UNKNOWN hint and no options.
        Rubric rubric = page.items().get(1).relatedRubrics().get(0);
        assertEquals("", rubric.title());
        assertEquals(RubricUIHint.UNKNOWN, rubric.uiHint());
        assertEquals(0, rubric.options().size());
    }

    /**
     * Sets only id and type; every other field stays as the DTO constructor leaves it.
     */
    private static CatalogueItemDTO item(Long id, MediaGuideTypeDTO type) {
        CatalogueItemDTO item = new CatalogueItemDTO();
        item.id = id;
        item.guideType = type;
        return item;
    }
}
