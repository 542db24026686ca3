/*
 * Lists the two functions, each tied to a wire name and a string resource for its label, and maps
 * a wire name back to its constant.
 */
package com.tortetec.peersremote.entity.tv.data;

import com.tortetec.peersremote.R;

public enum TvFunction {
    PEERS("peers", R.string.function_peers),
    PEERS_TV("tv", R.string.function_peers_tv);

    public final String name;
    public final int labelRes;

    private TvFunction(String name, int labelRes) {
        this.name = name;
        this.labelRes = labelRes;
    }

    /**
     * Linear scan that matches the name field, not the constant's own name: "tv" returns PEERS_TV,
     * while "PEERS_TV", null or any unknown string returns null.
     */
    public static TvFunction fromName(String name) {
        for (TvFunction function : values()) {
            if (function.name.equals(name)) {
                return function;
            }
        }
        return null;
    }
}
