/*
 * One Simple XML page of films. Items is required, so a response without it fails to parse, while
 * missing page counters read as 0.
 */
package com.tortetec.peersremote.datasource.films2.dto;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class FilmListResponse {

    @Element(name = "Page", required = false)
    public int page;

    @Element(name = "PagesCount", required = false)
    public int pageCount;

    @ElementList(name = "Items")
    public List<FilmDTO> films;
}
