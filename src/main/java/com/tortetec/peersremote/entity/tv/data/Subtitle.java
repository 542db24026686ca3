/*
 * Immutable holder of an integer id and a title, both fixed at construction.
 */
package com.tortetec.peersremote.entity.tv.data;

public class Subtitle {
    public final int id;
    public final String title;

    public Subtitle(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
