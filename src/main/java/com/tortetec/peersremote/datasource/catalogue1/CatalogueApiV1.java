/*
 * Declares the catalogue calls as Retrofit methods that return RxJava Observables. One call pages
 * through the rubric tree. Two calls fetch selection pages from the same select.json endpoint, one
 * by rubric plus options and the other by a list of ids. Each call carries the caller's
 * Authorization header and a fixed User-Agent, and sends its arguments as query parameters even
 * though it uses POST. Retrofit leaves null arguments out of the query.
 */
package com.tortetec.peersremote.datasource.catalogue1;

import com.tortetec.peersremote.datasource.catalogue1.dto.rubricator.RubricatorDTO;
import com.tortetec.peersremote.datasource.catalogue1.dto.select.SelectionPageDTO;

import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface CatalogueApiV1 {

    /**
     * skip and count select the page of rubrics; the response's items_skipped and total_count tell
     * the caller how far paging has reached.
     */
    @POST("rubricator.json")
    @Headers("User-Agent: Peers/Peersay Android/7.1.1 stb/Eltex NV510WB.NV510WB/NV510WB.armeabi-v7a")
    Observable<RubricatorDTO> rubricator(@Header("Authorization") String authorization,
                                         @Query("rubric") Long rubric,
                                         @Query("skip") Integer skip,
                                         @Query("count") Integer count);

    /**
     * optionsJSON and fields are sent as raw strings, so the caller must serialize the option
     * selection before calling.
     */
    @POST("select.json")
    @Headers("User-Agent: Peers/Peersay Android/7.1.1 stb/Eltex NV510WB.NV510WB/NV510WB.armeabi-v7a")
    Observable<SelectionPageDTO> selectRubricElements(@Header("Authorization") String authorization,
                                                      @Query("rubric") Long rubric,
                                                      @Query("rubric_options") String optionsJSON,
                                                      @Query("fields") String fields,
                                                      @Query("skip") Integer skip,
                                                      @Query("count") Integer count);

    /**
     * idsJSON must be an id list already serialized by the caller; it goes out under the id
     * parameter.
     */
    @POST("select.json")
    @Headers("User-Agent: Peers/Peersay Android/7.1.1 stb/Eltex NV510WB.NV510WB/NV510WB.armeabi-v7a")
    Observable<SelectionPageDTO> selectCatalogueElements(@Header("Authorization") String authorization,
                                                         @Query("id") String idsJSON,
                                                         @Query("fields") String fields,
                                                         @Query("skip") Integer skip,
                                                         @Query("count") Integer count);
}
