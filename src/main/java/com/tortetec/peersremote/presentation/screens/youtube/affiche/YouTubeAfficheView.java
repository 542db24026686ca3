/*
 * Callbacks the presenter uses to show the main video's poster and the related videos' posters.
 */
package com.tortetec.peersremote.presentation.screens.youtube.affiche;

import com.tortetec.peersremote.presentation.components.mvp.AppView;
import com.tortetec.peersremote.presentation.data.Poster;

import java.util.List;

interface YouTubeAfficheView extends AppView {
    void showVideo(Poster video);
    void showRelatedVideos(List<Poster> videos);
}
