/*
 * Fetches channels, schedules and telecast details as RxJava Observables. Each method first gets
 * the API service from the registry repository, then flat-maps into the matching request with IDs
 * or dates joined into comma-separated strings, and maps the response DTOs into domain lists
 * through the injected mappers. The class holds no state beyond its three collaborators.
 */
package com.tortetec.peersremote.entity.media_guide;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.datasource.mediaguide2.MediaGuideApiV2;
import com.tortetec.peersremote.datasource.mediaguide2.dto.ChannelsResponse;
import com.tortetec.peersremote.datasource.mediaguide2.dto.ScheduleDTO;
import com.tortetec.peersremote.entity.media_guide.data.Channel;
import com.tortetec.peersremote.entity.media_guide.data.Telecast;
import com.tortetec.peersremote.entity.media_guide.mapper.ChannelMapper;
import com.tortetec.peersremote.entity.media_guide.mapper.TelecastMapper;
import com.tortetec.peersremote.entity.registry.RegistryRepository;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class MediaGuideRepository {

    private final RegistryRepository registryRepo;
    private final TelecastMapper telecastMapper;
    private final ChannelMapper channelMapper;

    /**
     * The factory resolves all three collaborators from the scope and passes them in here.
     */
    @Inject
    public MediaGuideRepository(RegistryRepository registryRepo, TelecastMapper telecastMapper, ChannelMapper channelMapper) {
        this.registryRepo = registryRepo;
        this.telecastMapper = telecastMapper;
        this.channelMapper = channelMapper;
    }

    /**
     * For example, ids [5, 12] are sent as "5,12", and an empty list gives an empty string. The
     * fixed field list from channelsFields goes with every request.
     */
    public Observable<List<Channel>> channels(List<Long> ids) {
        return registryRepo.mediaGuideApi()
                .flatMap((MediaGuideApiV2 service) -> service.channels(
                        Stream.of(ids)
                                .map(String::valueOf)
                                .collect(Collectors.joining(",")),
                        channelsFields()
                ))
                .map((ChannelsResponse response) -> channelMapper.map(response.channels));
    }

    public Observable<List<Telecast>> schedule(long channelId) {
        // Passing null dates leaves datesParam null, so no date list is sent.
        return schedule(channelId, null);
    }

    public Observable<List<Telecast>> schedule(long channelId, List<Calendar> dates) {
        // The date string is built once, when schedule is called. SimpleDateFormat formats each
        // Calendar's instant in the default time zone, and two calendars yield two yyyy-MM-dd
        // strings joined by a comma.
        String datesParam = dates == null ? null :
                Stream.of(dates)
                        .map(Calendar::getTime)
                        .map(new SimpleDateFormat("yyyy-MM-dd")::format)
                        .collect(Collectors.joining(","));
        return registryRepo.mediaGuideApi()
                .flatMap((MediaGuideApiV2 service) -> service.schedule(channelId, datesParam))
                .map((ScheduleDTO schedule) -> schedule.telecastsList != null ? telecastMapper.map(schedule.telecastsList) : Collections.<Telecast>emptyList());
    }

    public Observable<List<Telecast>> telecastInfo(List<Long> telecastIds) {
        // The IDs are joined when telecastInfo is called, not on subscription; for example, [7, 9]
        // becomes "7,9".
        String ids = Stream.of(telecastIds).map(String::valueOf).collect(Collectors.joining(","));
        return registryRepo.mediaGuideApi()
                .flatMap((MediaGuideApiV2 service) -> service.telecastInfo(ids))
                .map((ScheduleDTO schedule) -> telecastMapper.map(schedule.telecastsList));
    }

    /**
     * Joins the eight field names into one comma-separated string. It is called inside the
     * channels flatMap, so it is rebuilt for each emitted service.
     */
    private static String channelsFields() {
        return Stream.of(
                "channelId",
                "title",
                "description",
                "logoURL",
                "alias",
                "ageRestriction",
                "hasSchedule",
                "currentTelecast"
        ).collect(Collectors.joining(","));
    }

}
