/*
 * View contract the presenter drives: side-menu selection for a content type, the screen title,
 * and the film list to show.
 */
package com.tortetec.peersremote.presentation.screens.tags.activity;

import com.tortetec.peersremote.entity.films.ContentType;
import com.tortetec.peersremote.entity.films.data.Film;
import com.tortetec.peersremote.presentation.components.mvp.AppView;

import java.util.List;

public interface TagView extends AppView {
    void setMenuSelection(ContentType contentType);

    void setTitle(String title);

    void setFilms(List<Film> films);
}
