/*
 * Turns a parsed M3U document into a Playlist that carries the document's contractor. map walks
 * the records in document order and asks channelId for each one, and channelId scans the record's
 * directives with the id pattern, so the sources keep the order of their records.
 */
package com.tortetec.peersremote.entity.iptv.mapper;

import com.tortetec.peersremote.entity.common.Mapper;
import com.tortetec.peersremote.entity.iptv.data.ImmutableChannelSource;
import com.tortetec.peersremote.entity.iptv.data.ImmutablePlaylist;
import com.tortetec.peersremote.entity.iptv.data.Playlist;
import com.tortetec.peersremote.entity.iptv.m3u_data.M3UDirective;
import com.tortetec.peersremote.entity.iptv.m3u_data.M3UDirectiveType;
import com.tortetec.peersremote.entity.iptv.m3u_data.M3UDocument;
import com.tortetec.peersremote.entity.iptv.m3u_data.M3URecord;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * One channel source per playlist record: the channel id is the CHANNEL_ID attribute of the
 * record's channel info directive, the source is the record's data. Records without an id are
 * dropped.
 */
public class PlaylistMapper extends Mapper<M3UDocument, Playlist> {

    static final String CHANNEL_ID = "id";

    /**
     * The id must start the content or follow whitespace, a comma or a semicolon, so in '-1
     * tvg-id="7" id="42",Name' only id="42" matches and group 1 is 42; quotes around the digits
     * are optional.
     */
    private static final Pattern CHANNEL_ID_ATTRIBUTE =
            Pattern.compile("(?:^|[\\s,;])" + CHANNEL_ID + "=\"?(\\d+)\"?");

    @Inject
    public PlaylistMapper() {
    }

    @Override
    public Playlist map(M3UDocument document) {
        final ImmutablePlaylist.Builder playlist = ImmutablePlaylist.builder()
                .contractor(document.contractor);
        for (M3URecord record : document.records) {
            final Long channelId = channelId(record);
            if (channelId != null) {
                playlist.addSources(ImmutableChannelSource.builder()
                        .channelId(channelId)
                        .source(record.data)
                        .build());
            }
        }
        return playlist.build();
    }

    private static Long channelId(M3URecord record) {
        // The first channel info directive whose content yields an id wins; one without an id does
        // not stop the search, and other directive types are passed over.
        for (M3UDirective directive : record.directives) {
            if (directive.type == M3UDirectiveType.CHANNEL_INFO) {
                final Matcher matcher = CHANNEL_ID_ATTRIBUTE.matcher(directive.content);
                if (matcher.find()) {
                    return Long.valueOf(matcher.group(1));
                }
            }
        }
        return null;
    }
}
