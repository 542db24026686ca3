/*
 * Declares the film calls as Retrofit GETs returning RxJava Observables of Simple XML response
 * types: a list page, one film by id, and the tag list. Each call sends a fixed User-Agent header.
 */
package com.tortetec.peersremote.datasource.films2;

import com.tortetec.peersremote.datasource.films2.dto.FilmListResponse;
import com.tortetec.peersremote.datasource.films2.dto.FilmResponse;
import com.tortetec.peersremote.datasource.films2.dto.TagsResponse;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface FilmsApiV2 {

    /**
     * Each map entry becomes a query parameter, so the caller chooses filters and paging entirely.
     */
    @GET("list")
    @Headers("User-Agent: Peers/Peersay Android/7.1.1 stb/Eltex NV510WB.NV510WB/NV510WB.armeabi-v7a")
    Observable<FilmListResponse> list(@QueryMap Map<String, String> map);

    /**
     * The id fills the path segment, and the map adds extra query parameters.
     */
    @GET("film/{id}")
    @Headers("User-Agent: Peers/Peersay Android/7.1.1 stb/Eltex NV510WB.NV510WB/NV510WB.armeabi-v7a")
    Observable<FilmResponse> film(@Path("id") long id, @QueryMap Map<String, String> map);

    @GET("tags")
    @Headers("User-Agent: Peers/Peersay Android/7.1.1 stb/Eltex NV510WB.NV510WB/NV510WB.armeabi-v7a")
    Observable<TagsResponse> tags();
}
