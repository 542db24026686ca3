/*
 * Maps guide types from the wire values 1, 2 and 3 through serialized names.
 */
package com.tortetec.peersremote.datasource.catalogue1.dto.select;

import com.google.gson.annotations.SerializedName;

public enum MediaGuideTypeDTO {

    @SerializedName("1")
    CHANNEL,

    @SerializedName("2")
    BROADCAST,

    @SerializedName("3")
    FRAGMENT;
}
