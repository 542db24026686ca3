/*
 * One telecast image, made of its location string and a numeric profile value, as read by Gson.
 */
package com.tortetec.peersremote.datasource.mediaguide2.dto;

@SuppressWarnings("WeakerAccess")
public class TelecastImageDTO {

    public String location;
    public Integer profile;
}
