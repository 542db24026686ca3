/*
 * A date and time split into separate boxed fields as Gson reads them, so any missing part stays
 * null rather than becoming zero.
 */
package com.tortetec.peersremote.datasource.mediaguide2.dto;

@SuppressWarnings("WeakerAccess")
public class DateTimeDTO {

    public Integer year;
    public Integer month;
    public Integer day;
    public Integer hour;
    public Integer minute;
    public Integer second;
    public Integer timezone;
}
