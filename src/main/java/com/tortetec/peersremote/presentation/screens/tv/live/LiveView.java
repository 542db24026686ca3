/*
 * Contract the live presenter drives: setPosters fills an empty list with the first page, and
 * addPosters appends later pages.
 */
package com.tortetec.peersremote.presentation.screens.tv.live;

import com.tortetec.peersremote.presentation.components.mvp.AppView;
import com.tortetec.peersremote.presentation.data.Poster;

import java.util.List;

public interface LiveView extends AppView {
    void setPosters(List<Poster> postersList);
    void addPosters(List<Poster> postersList);
}
