/*
 * Retrofit interface for the media guide service. Each call POSTs to a JSON endpoint and sends its
 * parameters as URL query values, not in a body. Every call carries the same fixed User-Agent
 * header. Each call returns an RxJava Observable of the reply as Gson maps it into the dto
 * classes.
 */
package com.tortetec.peersremote.datasource.mediaguide2;

import com.tortetec.peersremote.datasource.mediaguide2.dto.ChannelsResponse;
import com.tortetec.peersremote.datasource.mediaguide2.dto.ScheduleDTO;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface MediaGuideApiV2 {

    @POST("channels.json")
    @Headers("User-Agent: Peers/Peersay Android/7.1.1 stb/Eltex NV510WB.NV510WB/NV510WB.armeabi-v7a")
    Observable<ChannelsResponse> channels(
            @Query("channel") String channel,
            @Query("fields") String fields);

    /**
     * The channel is passed as a Long here but as a String in channels.
     */
    @POST("schedule.json")
    @Headers("User-Agent: Peers/Peersay Android/7.1.1 stb/Eltex NV510WB.NV510WB/NV510WB.armeabi-v7a")
    Observable<ScheduleDTO> schedule(
            @Query("channel") Long channel,
            @Query("dates") String dates);

    /**
     * The reply is read into ScheduleDTO, the same shape that schedule uses, so the result is
     * found in its telecastsList.
     */
    @POST("telecastInfo.json")
    @Headers("User-Agent: Peers/Peersay Android/7.1.1 stb/Eltex NV510WB.NV510WB/NV510WB.armeabi-v7a")
    Observable<ScheduleDTO> telecastInfo(@Query("telecast") String telecast);
}
