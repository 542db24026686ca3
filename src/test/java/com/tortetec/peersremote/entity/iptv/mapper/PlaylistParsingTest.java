/*
 * Parses one sample playlist text in two stages: M3UDocumentMapper splits it into file-level
 * directives and records, then PlaylistMapper turns the records into channel sources. The Pair
 * carries the text and a contractor number, which both stages pass along unchanged.
 */
package com.tortetec.peersremote.entity.iptv.mapper;

import static org.junit.Assert.assertEquals;

import android.util.Pair;

import com.tortetec.peersremote.entity.iptv.data.ImmutableChannelSource;
import com.tortetec.peersremote.entity.iptv.data.Playlist;
import com.tortetec.peersremote.entity.iptv.m3u_data.M3UDirectiveType;
import com.tortetec.peersremote.entity.iptv.m3u_data.M3UDocument;

import java.util.Collections;

import org.junit.Test;

public class PlaylistParsingTest {

    /**
     * The sample mixes a CRLF header line, a blank line, an unknown directive, a record with no
     * EXTINF, a padded stream URL, a channel line with no id key, and a trailing EXTINF that has
     * no stream line.
     */
    private static final String FILE = "#EXTM3U\r\n"
            + "#EXT-INETRA-VERSION:2\n"
            + "\n"
            + "#EXTINF:-1,One\n"
            + "#EXT-UNKNOWN:x\n"
            + "#EXT-INETRA-CHANNEL-INF:alias=one,id=11\n"
            + "#EXT-INETRA-STREAM-INF:bitrate=800\n"
            + "http://host/one.m3u8\n"
            + "#EXTINF:-1,No id\n"
            + "#EXT-INETRA-CHANNEL-INF:channel-id=12\n"
            + "http://host/noid.m3u8\n"
            + "#EXT-INETRA-CHANNEL-INF:id=\"13\"\n"
            + "  http://host/three.m3u8  \n"
            + "#EXTINF:-1,Left without a stream\n";

    @Test
    public void recordsGatherTheirDirectivesUntilTheStreamLine() {
        M3UDocument document = new M3UDocumentMapper().map(new Pair<>(FILE, 7));

        assertEquals(7, document.contractor);
        // The two file-level directives are #EXTM3U and the version line; the version sits at
        // index 1, with its value taken after the colon.
        assertEquals(2, document.directives.size());
        assertEquals(M3UDirectiveType.VERSION, document.directives.get(1).type);
        assertEquals("2", document.directives.get(1).content);
        // The trailing EXTINF has no stream line after it, so only three records are completed.
        assertEquals(3, document.records.size());
        // The first record keeps three directives (EXTINF, CHANNEL-INF and STREAM-INF); the
        // unknown one is dropped, which moves CHANNEL-INF to index 1.
        assertEquals(3, document.records.get(0).directives.size());
        assertEquals("alias=one,id=11", document.records.get(0).directives.get(1).content);
        // Spaces around the stream line are trimmed.
        assertEquals("http://host/three.m3u8", document.records.get(2).data);
    }

    @Test
    public void playlistKeepsRecordsWithAChannelId() {
        Playlist playlist = new PlaylistMapper().map(new M3UDocumentMapper().map(new Pair<>(FILE, 7)));

        assertEquals(7, playlist.contractor());
        // The channel-id=12 record has no id key and is left out, and the quoted "13" is read as
        // 13.
        assertEquals(2, playlist.sources().size());
        assertEquals(ImmutableChannelSource.builder().channelId(11).source("http://host/one.m3u8").build(),
                playlist.sources().get(0));
        assertEquals(13, playlist.sources().get(1).channelId());
        // Empty text gives a playlist with no sources.
        assertEquals(Collections.emptyList(),
                new PlaylistMapper().map(new M3UDocumentMapper().map(new Pair<>("", 1))).sources());
    }
}
