/*
 * Immutable, serializable description of a dialog: an id, a title, body text, a list of option
 * strings and whether it can be cancelled.
 */
package com.tortetec.peersremote.entity.tv.data;

import java.io.Serializable;
import java.util.List;

public class TvDialog implements Serializable {
    public final long id;
    public final String title;
    public final String text;
    public final List<String> options;
    public final boolean cancelable;

    public TvDialog(long id, String title, String text, List<String> options, boolean cancelable) {
        this.id = id;
        this.title = title;
        this.text = text;
        // The list is stored as passed, so later changes the caller makes to it show through this
        // final field.
        this.options = options;
        this.cancelable = cancelable;
    }
}
