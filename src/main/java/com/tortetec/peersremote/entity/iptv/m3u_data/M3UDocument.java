/*
 * M3U playlist model: a contractor number, a list of directives and a list of records, with the
 * given lists stored as passed.
 */
package com.tortetec.peersremote.entity.iptv.m3u_data;

import java.util.List;

public class M3UDocument {

    public final int contractor;

    public final List<M3UDirective> directives;

    public final List<M3URecord> records;

    public M3UDocument(int contractor, List<M3UDirective> directives, List<M3URecord> records) {
        this.contractor = contractor;
        this.directives = directives;
        this.records = records;
    }
}
