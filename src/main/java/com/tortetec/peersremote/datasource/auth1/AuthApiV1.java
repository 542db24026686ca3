/*
 * Declares the token request as a Retrofit GET to UserCredentials, with grant type, client id,
 * client secret and uid sent as query parameters; the request runs when the returned Observable is
 * subscribed.
 */
package com.tortetec.peersremote.datasource.auth1;

import com.tortetec.peersremote.datasource.auth1.dto.TokenResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface AuthApiV1 {

    @GET("UserCredentials")
    Observable<TokenResponse> userCredentials(@Query("grant_type")  String grantType,
                                              @Query("client_id")  String clientId,
                                              @Query("client_secret")  String clientSecret,
                                              @Query("uid")  String uid);
}
