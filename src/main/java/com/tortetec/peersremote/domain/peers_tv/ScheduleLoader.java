/*
 * Fetches one day's telecasts for a channel: schedule shifts today's date by the given offset and
 * asks the media guide repository for that single day.
 */
package com.tortetec.peersremote.domain.peers_tv;

import com.tortetec.peersremote.entity.media_guide.MediaGuideRepository;
import com.tortetec.peersremote.entity.media_guide.data.Telecast;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * A channel's telecasts of one day.
 */
public class ScheduleLoader {

    private final MediaGuideRepository mediaGuideRepo;

    @Inject
    public ScheduleLoader(MediaGuideRepository mediaGuideRepo) {
        this.mediaGuideRepo = mediaGuideRepo;
    }

    /**
     * @param todayOffset days from today: 0 is today, -1 yesterday, 1 tomorrow.
     */
    public Observable<List<Telecast>> schedule(long channelId, int todayOffset) {
        Calendar day = Calendar.getInstance();
        // Adding to DAY_OF_YEAR rolls over month and year boundaries, so an offset of 1 on the
        // last day of a year gives the first day of the next year.
        day.add(Calendar.DAY_OF_YEAR, todayOffset);
        return mediaGuideRepo.schedule(channelId, Collections.singletonList(day));
    }
}
