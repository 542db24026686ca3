/*
 * Maps option kinds from the wire values 0 and 1 through Gson serialized names.
 */
package com.tortetec.peersremote.datasource.catalogue1.dto.rubricator;

import com.google.gson.annotations.SerializedName;

public enum RubricOptionTypeDTO {

    @SerializedName("0")
    SWITCH,

    @SerializedName("1")
    INPUT;
}
