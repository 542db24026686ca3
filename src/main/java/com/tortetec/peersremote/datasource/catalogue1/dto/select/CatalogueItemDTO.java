/*
 * Gson model of one selected catalogue entry: its id, its guide type, and the rubrics listed under
 * related_rubrics, which reuse RubricDTO.
 */
package com.tortetec.peersremote.datasource.catalogue1.dto.select;

import com.google.gson.annotations.SerializedName;
import com.tortetec.peersremote.datasource.catalogue1.dto.rubricator.RubricDTO;

import java.util.List;

public class CatalogueItemDTO {

    public Long id;

    @SerializedName("guide_type") public MediaGuideTypeDTO guideType;

    @SerializedName("related_rubrics") public List<RubricDTO> relatedRubrics;
}
