/*
 * Groups one or more film titles under a single displayed title, taken from the first entry, and
 * reports whether the group should be treated as a serial.
 */
package com.tortetec.peersremote.domain.speech.command.watch_film;

import com.tortetec.peersremote.domain.speech.title_parser.FilmTitle;

import java.util.Collections;
import java.util.List;

class FilmGroup {
    private final List<FilmTitle> items;

    //region Constructor
    public FilmGroup(FilmTitle item) {
        items = Collections.singletonList(item);
    }

    public FilmGroup(List<FilmTitle> items) {
        this.items = items;
    }
    //endregion

    //region Public methods
    public List<FilmTitle> items() {
        return items;
    }

    public String title() {
        // Reads only the first entry, so a group built from an empty list throws here.
        return items.get(0).title();
    }

    public boolean isSingle() {
        return items.size() == 1;
    }

    public boolean isNotSingle() {
        return items.size() > 1;
    }

    public boolean isSerial() {
        // Several entries always count as a serial; only a lone entry is asked whether its film is
        // serial.
        return isNotSingle() || items.get(0).film().isSerial();
    }
    //endregion
}
