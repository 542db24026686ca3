package com.tortetec.peersremote.app;

import com.tortetec.peersremote.entity.films.data.Film;
import com.tortetec.peersremote.entity.media_guide.data.Telecast;

/**
 * Records what the user sent to the TV to watch. Logging only.
 */
public class EventLog {

    public void filmWatch(Film film) {
        AppLog.i("watch film " + film.id() + " \"" + film.title() + "\"");
    }

    public void tvWatch(Telecast telecast) {
        if (telecast == null) { // a live channel's details carry no telecast
            AppLog.i("watch live channel");
            return;
        }
        AppLog.i("watch telecast " + telecast.id() + " \"" + telecast.title() + "\"");
    }

    public void youTubeWatch(String videoId) {
        AppLog.i("watch youtube " + videoId);
    }
}
