/*
 * Contract the YouTube content screen implements so that a list of posters to display can be
 * handed to it.
 */
package com.tortetec.peersremote.presentation.screens.youtube.content;

import com.tortetec.peersremote.presentation.components.mvp.AppView;
import com.tortetec.peersremote.presentation.data.Poster;

import java.util.List;

public interface YouTubeContentView extends AppView
{
    void showPosters(List<Poster> posters);
}
