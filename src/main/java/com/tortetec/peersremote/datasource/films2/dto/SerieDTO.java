/*
 * Simple XML model of one playable item, used for both a film's trailers and its series. Every
 * element is optional, and absent primitives read as 0.
 */
package com.tortetec.peersremote.datasource.films2.dto;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class SerieDTO implements Serializable {

    @Element(name = "Title", required = false)
    public String title;
    @Element(name = "URL", required = false)
    public String url;
    /**
     * size is a long, so it can hold values beyond the int range.
     */
    @Element(name = "Size", required = false)
    public long size;
    @Element(name = "Quality", required = false)
    public int quality;
    @Element(name = "Length", required = false)
    public int length;
    @Element(name = "Magnet", required = false)
    public String magnet;
    /**
     * A missing Number reads as 0, which cannot be told apart from a real episode 0.
     */
    @Element(name = "Number", required = false)
    public int number;
    @Element(name = "PictureQuality", required = false)
    public String pictureQuality;
    @ElementList(name = "Images", required = false)
    public List<String> images;
    /**
     * Published is kept as raw text and is not parsed into a date.
     */
    @Element(name = "Published", required = false)
    public String published;
}
