/*
 * Maps the wire values 1 to 5 onto display hints; Gson yields null for any other value.
 */
package com.tortetec.peersremote.datasource.catalogue1.dto.rubricator;

import com.google.gson.annotations.SerializedName;

public enum RubricUIHintDTO {

    @SerializedName("1")
    SEARCH,

    @SerializedName("2")
    FEATURED,

    @SerializedName("3")
    RECOMMENDED,

    @SerializedName("4")
    TOP_AND_POPULAR,

    @SerializedName("5")
    STORIES;
}
