/*
 * One choice within a rubric option; selectedByDefault stays false when its key is missing.
 */
package com.tortetec.peersremote.datasource.catalogue1.dto.rubricator;

import com.google.gson.annotations.SerializedName;

public class RubricOptionValueDTO {

    public String title;

    @SerializedName("selected_by_default")
    public Boolean selectedByDefault = false;

    public String value;
}
