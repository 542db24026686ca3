/*
 * Retrofit interface that sends a GET to the root of its base URL, with a caller-supplied
 * Authorization header and a fixed User-Agent, and emits the reply body as a String.
 */
package com.tortetec.peersremote.datasource.iptv;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

import rx.Observable;

public interface IPTVApi {

    @GET("./")
    @Headers("User-Agent: Peers/Peersay Android/7.1.1 stb/Eltex NV510WB.NV510WB/NV510WB.armeabi-v7a")
    Observable<String> root(@Header("Authorization") String authorization);
}
