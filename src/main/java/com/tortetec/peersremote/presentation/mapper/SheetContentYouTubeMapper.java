/*
 * Adapts YouTubeContent into SheetContent that carries only the video title, with an empty
 * subtitle, no picture and zero duration. Null content or a null title yields a placeholder
 * showing the unknown-title string.
 */
package com.tortetec.peersremote.presentation.mapper;

import android.support.annotation.Nullable;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.tv.data.YouTubeContent;
import com.tortetec.peersremote.entity.common.Mapper;
import com.tortetec.peersremote.presentation.bottom_panel.data.SheetContent;

public class SheetContentYouTubeMapper extends Mapper<YouTubeContent, SheetContent> {

    @Override
    public SheetContent map(YouTubeContent content) {
        // Only null is checked, so an empty title still produces a non-placeholder sheet with an
        // empty title.
        return (content == null || content.title == null
                ? emptyContent()
                : new SheetContent() {

            @Override
            public String title() {
                // Read from the captured content each time the getter is called.
                return content.title;
            }

            @Override
            public String subtitle() {
                return "";
            }

            @Nullable
            @Override
            public String pictureUrl() {
                return null;
            }

            @Override
            public long durationMillis() {
                return 0;
            }

        });
    }


    /**
     * Placeholder with the unknown-title string resource, an empty subtitle, no picture and zero
     * duration, the same values the Peers and TV sheet mappers use for theirs.
     */
    private static SheetContent emptyContent() {
        return new SheetContent() {

            @Override
            public String title() {
                return PeersApp.instance().getString(R.string.sheet_title_unknown);
            }

            @Override
            public String subtitle() {
                return "";
            }

            @Nullable
            @Override
            public String pictureUrl() {
                return null;
            }

            @Override
            public long durationMillis() {
                return 0;
            }

        };
    }

}
