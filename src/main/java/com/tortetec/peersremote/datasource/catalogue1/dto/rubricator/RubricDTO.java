/*
 * Gson model of one rubric node; subitems holds the same type, so rubrics form a tree. timelined
 * stays false when its key is absent.
 */
package com.tortetec.peersremote.datasource.catalogue1.dto.rubricator;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RubricDTO {

    public Long id;
    public String title;

    @SerializedName("have_subitems")
    public Boolean haveSubitems;
    public Boolean timelined = false;

    @SerializedName("ui_hint")
    public RubricUIHintDTO uiHint;

    public String description;

    public List<RubricOptionDTO> options;
    public List<RubricDTO> subitems;
}
