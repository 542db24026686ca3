package com.tortetec.peersremote.entity.iptv.mapper;

import android.util.Pair;

import com.tortetec.peersremote.entity.common.Mapper;
import com.tortetec.peersremote.entity.iptv.m3u_data.M3UDirective;
import com.tortetec.peersremote.entity.iptv.m3u_data.M3UDirectiveType;
import com.tortetec.peersremote.entity.iptv.m3u_data.M3UDocument;
import com.tortetec.peersremote.entity.iptv.m3u_data.M3URecord;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Parses an M3U playlist file (with the contractor it came from). Document directives (header,
 * version) belong to the document; item directives gather until the next line that is not a
 * directive, which is the record's data (the stream URL). Blank lines and unknown directives are
 * skipped, and so are item directives left without data at the end.
 */
public class M3UDocumentMapper extends Mapper<Pair<String, Integer>, M3UDocument> {

    @Inject
    public M3UDocumentMapper() {
    }

    @Override
    public M3UDocument map(Pair<String, Integer> fileAndContractor) {
        final List<M3UDirective> documentDirectives = new ArrayList<>();
        final List<M3URecord> records = new ArrayList<>();
        List<M3UDirective> itemDirectives = new ArrayList<>();

        final String file = fileAndContractor.first == null ? "" : fileAndContractor.first;
        for (String rawLine : file.split("\r?\n|\r")) {
            final String line = rawLine.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (line.startsWith("#")) {
                final M3UDirective directive = directive(line);
                if (directive == null) {
                    continue;
                }
                if (directive.type.isItemRelated) {
                    itemDirectives.add(directive);
                } else {
                    documentDirectives.add(directive);
                }
            } else {
                records.add(new M3URecord(itemDirectives, line));
                itemDirectives = new ArrayList<>();
            }
        }
        final int contractor = fileAndContractor.second == null ? 0 : fileAndContractor.second;
        return new M3UDocument(contractor, documentDirectives, records);
    }

    /**
     * "#TAG" or "#TAG:content"; null for a tag that is not a known directive.
     */
    static M3UDirective directive(String line) {
        final int colon = line.indexOf(':');
        final String tag = colon < 0 ? line : line.substring(0, colon);
        final String content = colon < 0 ? "" : line.substring(colon + 1).trim();
        for (M3UDirectiveType type : M3UDirectiveType.values()) {
            if (type.prefix.equals(tag)) {
                return new M3UDirective(type, content);
            }
        }
        return null;
    }
}
