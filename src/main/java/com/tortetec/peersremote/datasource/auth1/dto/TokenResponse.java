package com.tortetec.peersremote.datasource.auth1.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The auth service's reply to UserCredentials. A missing access_token reads as null.
 */
@SuppressWarnings("WeakerAccess")
public class TokenResponse {

    @SerializedName("access_token")
    public String accessToken;
}
