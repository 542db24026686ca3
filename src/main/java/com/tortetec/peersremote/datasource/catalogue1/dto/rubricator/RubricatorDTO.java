/*
 * One page of rubrics parsed by Gson, with the skip offset and the total needed for paging.
 */
package com.tortetec.peersremote.datasource.catalogue1.dto.rubricator;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RubricatorDTO {

    public List<RubricDTO> items;

    @SerializedName("items_skipped") public Integer skipped;
    @SerializedName("total_count") public Integer totalCount;
}
