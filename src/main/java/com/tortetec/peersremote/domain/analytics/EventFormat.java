/*
 * Builds text for analytics events. Values are wrapped in double quotes and paired as key="value".
 * A block name is then followed by its non-null parameters inside braces.
 */
package com.tortetec.peersremote.domain.analytics;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.Arrays;
import java.util.List;

class EventFormat {

    public String quotedValue(Object value) {
        return value == null ? null : '"' + String.valueOf(value) + '"';
    }

    public String keyValue(String key, Object value) {
        // A null value yields null instead of key="null", so textBlock can drop the pair.
        return value == null ? null : key + '=' + quotedValue(value);
    }

    public String textBlock(String block, String... params) {
        return textBlock(block, Arrays.asList(params));
    }

    public String textBlock(String block, List<String> params) {
        if(params != null && params.size() != 0) {
            String joined = Stream.of(params)
                    .filter(item -> item != null)
                    .collect(Collectors.joining(", "));
            // For example, textBlock("Play", "id=\"5\"", null) gives Play { id="5" }. If every
            // param is null, the joined text is empty and the block name is returned alone.
            if(!joined.isEmpty()) {
                block += " { " + joined + " }";
            }
        }
        return block;
    }
}
