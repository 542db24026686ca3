/*
 * Capitalises the first character of a string, either leaving the rest as it is or lower-casing
 * it; null and empty input are returned unchanged.
 */
package com.tortetec.peersremote.presentation.common;

import android.text.TextUtils;

public class TextPeersUtil {
    public static String firstLetterUpperCase(String text) {
        if (!TextUtils.isEmpty(text)) {
            String one = text.substring(0, 1);
            String other = text.substring(1, text.length());
            text = one.toUpperCase() + other;
        }
        return text;
    }

    public static String sentenceCase(String text) {
        if (!TextUtils.isEmpty(text)) {
            String one = text.substring(0, 1);
            String other = text.substring(1, text.length());
            // Example: "hELLO" becomes "Hello" here, while firstLetterUpperCase turns it into
            // "HELLO".
            text = one.toUpperCase() + other.toLowerCase();
        }
        return text;
    }
}
