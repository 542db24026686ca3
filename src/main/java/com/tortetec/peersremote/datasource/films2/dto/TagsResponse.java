/*
 * Simple XML list of all tags; the Items element must be present for parsing.
 */
package com.tortetec.peersremote.datasource.films2.dto;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class TagsResponse {

    @ElementList(name = "Items")
    public List<TagDTO> items;
}
