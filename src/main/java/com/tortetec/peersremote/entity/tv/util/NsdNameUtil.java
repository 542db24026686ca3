package com.tortetec.peersremote.entity.tv.util;

public class NsdNameUtil {

    /**
     * mDNS renames a service whose name is taken by appending " (2)", " (3)" and so on; this drops
     * that suffix, so "Living room (2)" gives "Living room".
     */
    public static String nameWithoutOrdinal(String name) {
        return name == null ? null : name.replaceFirst(" \\(\\d+\\)$", "");
    }
}
