/*
 * Serializable holder for a single video id string, which the constructor stores and id returns
 * unchanged.
 */
package com.tortetec.peersremote.presentation.screens.youtube.container;

import java.io.Serializable;

public class YouTubeAfficheParams implements Serializable
{
    private String videoId;

    public YouTubeAfficheParams(String videoId)
    {
        this.videoId = videoId;
    }

    public String id()
    {
        return videoId;
    }
}
