/*
 * One M3U directive: its type paired with its text content, both public and final.
 */
package com.tortetec.peersremote.entity.iptv.m3u_data;

public class M3UDirective {

    public final M3UDirectiveType type;
    public final String content;

    public M3UDirective(M3UDirectiveType type, String content) {
        this.type = type;
        this.content = content;
    }
}
