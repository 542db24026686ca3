/*
 * Adapts TvContent, an optional channel and an optional telecast, into SheetContent. An explicit
 * telecast wins; otherwise the channel's current telecast is used. A channel with nothing airing
 * is shown by itself, with the live label and its logo. Content with neither part, or no content
 * at all, yields a placeholder. Each returned object reads its captured telecast and channel when
 * a getter is called.
 */
package com.tortetec.peersremote.presentation.mapper;

import android.support.annotation.Nullable;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.tv.data.TvContent;
import com.tortetec.peersremote.entity.common.Mapper;
import com.tortetec.peersremote.entity.media_guide.data.Channel;
import com.tortetec.peersremote.entity.media_guide.data.Telecast;
import com.tortetec.peersremote.presentation.bottom_panel.data.SheetContent;

public class SheetContentTvMapper extends Mapper<TvContent, SheetContent> {

    @Override
    public SheetContent map(TvContent content) {
        // Trace: a telecast with no channel goes to telecastContent with a null channel and an
        // empty subtitle. A channel alone with a current telecast shows that telecast with the
        // channel title as subtitle. A channel alone without one falls through to channelContent.
        return (content == null || (content.channel == null && content.telecast == null)
                ? emptyContent()
                : (content.telecast != null
                ? telecastContent(content.telecast, content.channel)
                : (content.channel.currentTelecast() != null
                ? telecastContent(content.channel.currentTelecast(), content.channel)
                : channelContent(content.channel))));
    }

    /**
     * Placeholder with the unknown-title string, an empty subtitle, no picture and zero duration.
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

    /**
     * The telecast must be non-null; the channel only supplies the subtitle and may be null.
     */
    private static SheetContent telecastContent(Telecast telecast, @Nullable Channel channel) {
        return new SheetContent() {

            @Override
            public String title() {
                return telecast.title();
            }

            @Override
            public String subtitle() {
                return (channel == null ? "" : channel.title());
            }

            @Nullable
            @Override
            public String pictureUrl() {
                return telecast.defaultImageUrl();
            }

            @Override
            public long durationMillis() {
                return telecast.durationMillis();
            }

        };
    }

    /**
     * Used only when no telecast is known, so the duration is zero and the channel logo stands in
     * for a picture.
     */
    private static SheetContent channelContent(Channel channel) {
        return new SheetContent() {

            @Override
            public String title() {
                return channel.title();
            }

            @Override
            public String subtitle() {
                return PeersApp.instance().getString(R.string.sheet_label_live);
            }

            @Nullable
            @Override
            public String pictureUrl() {
                return channel.logoUrl();
            }

            @Override
            public long durationMillis() {
                return 0;
            }

        };
    }

}
