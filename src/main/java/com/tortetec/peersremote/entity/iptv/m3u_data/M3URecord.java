/*
 * One M3U entry: a list of its directives and a data string, both stored as passed.
 */
package com.tortetec.peersremote.entity.iptv.m3u_data;

import java.util.List;

public class M3URecord {

    public final List<M3UDirective> directives;

    public final String data;

    public M3URecord(List<M3UDirective> directives, String data) {
        this.directives = directives;
        this.data = data;
    }
}
