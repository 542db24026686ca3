/*
 * Retrofit interface that POSTs to sources.json, sending the item id as a query value. It adds a
 * caller-supplied Authorization header and the fixed User-Agent, and emits the parsed
 * SourcesResponse.
 */
package com.tortetec.peersremote.datasource.medialocator1;

import com.tortetec.peersremote.datasource.medialocator1.dto.SourcesResponse;

import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface MediaLocatorApiV1 {

    @POST("sources.json")
    @Headers("User-Agent: Peers/Peersay Android/7.1.1 stb/Eltex NV510WB.NV510WB/NV510WB.armeabi-v7a")
    Observable<SourcesResponse> sources(
            @Query("id") String id,
            @Header("Authorization") String authorization);
}
