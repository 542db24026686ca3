/*
 * Retrofit interface with a single parameterless POST to whereami.json, which returns the
 * registry's lists of APIs and services.
 */
package com.tortetec.peersremote.datasource.registry2;

import com.tortetec.peersremote.datasource.registry2.dto.WhereAmIResponse;

import retrofit2.http.POST;

import rx.Observable;

public interface RegistryApiV2 {

    @POST("whereami.json")
    Observable<WhereAmIResponse> whereAmI();
}
