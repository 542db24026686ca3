/*
 * Holds the title of the YouTube content as an unchecked string.
 */
package com.tortetec.peersremote.domain.tv.data;

public class YouTubeContent {
    public final String title;

    public YouTubeContent(String title) {
        this.title = title;
    }
}
