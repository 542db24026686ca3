/*
 * One API version: its location string and a primitive major version, which stays at 0 when the
 * JSON lacks it.
 */
package com.tortetec.peersremote.datasource.registry2.dto;

import java.io.Serializable;

@SuppressWarnings("WeakerAccess")
public class ApiVersionDTO implements Serializable {

    public String location;
    public int majorVersion;
}
