/*
 * Maps a Telecast to a ScheduleItem whose begin time is formatted as a clock time. Its type comes
 * from comparing the telecast's span with the current time, and isAvailable is always false here.
 */
package com.tortetec.peersremote.presentation.mapper;

import com.tortetec.peersremote.entity.common.DateFormatUtil;
import com.tortetec.peersremote.entity.common.DateUtil;
import com.tortetec.peersremote.entity.common.Mapper;
import com.tortetec.peersremote.entity.media_guide.data.Telecast;
import com.tortetec.peersremote.presentation.data.ImmutableScheduleItem;
import com.tortetec.peersremote.presentation.data.ScheduleItem;

import java.util.Calendar;

public class ScheduleItemMapper extends Mapper<Telecast, ScheduleItem> {

    @Override
    public ScheduleItem map(Telecast item) {

        String id = String.valueOf(item.id());
        String title = item.title();
        // A missing begin date gives an empty time string.
        String beginTime = (item.beginDate() == null ? "" : DateFormatUtil.justTime(item.beginDate()));
        ScheduleItem.Type type = getType(item);

        return ImmutableScheduleItem.builder()
                .id(id)
                .title(title)
                .beginTime(beginTime)
                .type(type)
                .isAvailable(false)
                .build();
    }


    private ScheduleItem.Type getType(Telecast item) {
        ScheduleItem.Type type;
        // With no begin date the telecast cannot be placed in time and is treated as past.
        if (item.beginDate() == null) {
            type = ScheduleItem.Type.PAST;
        } else {
            long startTime = DateUtil.toMillis(item.beginDate());
            long endTime = startTime + item.durationMillis();
            long nowTime = DateUtil.toMillis(Calendar.getInstance());
            // Example: a 10:00 start and 30 minutes give an end of 10:30; now 10:40 is PAST, 09:50
            // is FUTURE and 10:10 is PRESENT, and since both tests are strict, now exactly at the
            // start or end counts as PRESENT.
            type = endTime < nowTime
                    ? ScheduleItem.Type.PAST
                    : startTime > nowTime
                    ? ScheduleItem.Type.FUTURE
                    : ScheduleItem.Type.PRESENT;
        }
        return type;
    }
}
