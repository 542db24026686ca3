/*
 * Reply of the schedule and telecastInfo calls: a telecast list plus paging counters. The
 * counters' snake_case JSON names are mapped by @SerializedName.
 */
package com.tortetec.peersremote.datasource.mediaguide2.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class ScheduleDTO {

    public List<TelecastDTO> telecastsList;

    @SerializedName("items_skipped")
    public Long itemsSkipped;

    @SerializedName("total_count")
    public Long totalCount;
}
