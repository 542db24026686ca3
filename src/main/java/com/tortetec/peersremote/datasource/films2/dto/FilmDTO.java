/*
 * Simple XML model of a film, used both as an entry in FilmListResponse and as the full record in
 * FilmResponse; relatedFilms and seeAlso nest the same type. The non-strict root ignores unknown
 * elements, and every mapping is optional, so absent elements leave nulls, or 0 in primitive
 * fields. The nested DTO classes also implement Serializable, so a FilmDTO can be passed through
 * Java serialization together with them.
 */
package com.tortetec.peersremote.datasource.films2.dto;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class FilmDTO implements Serializable {

    /**
     * id is primitive, so a missing Id element reads as 0, which cannot be told apart from a real
     * id of 0.
     */
    @Element(name = "Id", required = false)
    public long id;
    @Element(name = "Title", required = false)
    public String title;
    /**
     * year is 0 when the Year element is absent.
     */
    @Element(name = "Year", required = false)
    public int year;
    @ElementList(name = "Countries", required = false)
    public List<TagDTO> countries;
    @ElementList(name = "Ratings", required = false)
    public List<RatingDTO> ratings;
    @ElementList(name = "Directors", required = false)
    public List<TagDTO> directors;
    @ElementList(name = "Actors", required = false)
    public List<TagDTO> actors;
    @ElementList(name = "RelatedFilms", required = false)
    public List<FilmDTO> relatedFilms;
    @ElementList(name = "SeeAlso", required = false)
    public List<FilmDTO> seeAlso;
    /**
     * Images is a plain list of strings, unlike the structured trailer and series entries.
     */
    @ElementList(name = "Images", required = false)
    public List<String> images;
    @ElementList(name = "Trailers", required = false)
    public List<SerieDTO> trailers;
    /**
     * Series are read from the Items element, the same name that the list responses use for their
     * own item lists.
     */
    @ElementList(name = "Items", required = false)
    public List<SerieDTO> series;
    @Element(name = "Desc", required = false)
    public String description;
    @Element(name = "Poster", required = false)
    public String poster;
    @Element(name = "Preview", required = false)
    public String preview;
    @Element(name = "URL", required = false)
    public String url;
    @ElementList(name = "Tags", required = false)
    public List<TagDTO> tags;
    @ElementList(name = "Quality", required = false)
    public List<TagDTO> qualities;
    /**
     * Updated is kept as raw text and is not parsed into a date.
     */
    @Element(name = "Updated", required = false)
    public String updated;
    @Element(name = "User", required = false)
    public String user;
}
