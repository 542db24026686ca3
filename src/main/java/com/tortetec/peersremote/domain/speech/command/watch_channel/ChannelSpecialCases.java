/*
 * Rewrites two spoken query phrasings, compared ignoring case, to the spelling used in channel
 * titles; other queries and null pass through unchanged.
 */
package com.tortetec.peersremote.domain.speech.command.watch_channel;

class ChannelSpecialCases {
    public static String replace(String query) {
        if (query != null) {
            if (query.equalsIgnoreCase("1 HD")) {
                query = "первый HD";
            } else if (query.equalsIgnoreCase("дважды два")) {
                query = "2x2";
            }
        }
        return query;
    }
}
