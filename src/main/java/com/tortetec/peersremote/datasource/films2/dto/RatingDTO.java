/*
 * One rating of a film, read by Simple XML with every element optional.
 */
package com.tortetec.peersremote.datasource.films2.dto;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class RatingDTO implements Serializable{

    @Element(name = "Type", required = false)
    public String type;
    @Element(name = "Title", required = false)
    public String title;
    /**
     * Rank is a boxed Float, so a missing rank stays null, while a missing Max or Count reads as
     * 0.
     */
    @Element(name = "Rank", required = false)
    public Float rank;
    @Element(name = "Max", required = false)
    public float max;
    @Element(name = "Count", required = false)
    public int count;
}
