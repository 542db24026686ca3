/*
 * Top-level reply of MediaLocatorApiV1.sources, holding one SourceReplyDTO per entry in the
 * replies array.
 */
package com.tortetec.peersremote.datasource.medialocator1.dto;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class SourcesResponse {

    public List<SourceReplyDTO> replies;
}
