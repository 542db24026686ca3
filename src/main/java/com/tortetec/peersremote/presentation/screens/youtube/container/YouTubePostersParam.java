/*
 * Serializable wrapper for a list of posters, so YouTubeContentActivity can pass the whole list as
 * one intent extra and read it back in onCreate.
 */
package com.tortetec.peersremote.presentation.screens.youtube.container;

import com.tortetec.peersremote.presentation.data.Poster;

import java.io.Serializable;
import java.util.List;

public class YouTubePostersParam implements Serializable
    {
        private final List<Poster> posters;

        public YouTubePostersParam(List<Poster> posters)
        {
            this.posters = posters;
        }

        public List<Poster> getPosters()
        {
            return posters;
        }
    }
