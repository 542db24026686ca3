/*
 * One page of select.json results; unlike RubricatorDTO, its paging counters are parsed as Long.
 */
package com.tortetec.peersremote.datasource.catalogue1.dto.select;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SelectionPageDTO {

    public List<CatalogueItemDTO> items;

    @SerializedName("items_skipped") public Long itemsSkipped;
    @SerializedName("total_count") public Long totalCount;
}
