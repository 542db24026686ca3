/*
 * Wraps the single Film element, which must be present for parsing to succeed.
 */
package com.tortetec.peersremote.datasource.films2.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class FilmResponse {

    @Element(name = "Film")
    public FilmDTO film;
}
