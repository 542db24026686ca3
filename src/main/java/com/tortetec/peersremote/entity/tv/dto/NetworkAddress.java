/*
 * Host and port of a device, turned into an HTTP URL under /remote/1.
 */
package com.tortetec.peersremote.entity.tv.dto;

public class NetworkAddress {

    public final String host;
    public final int port;

    public NetworkAddress(String host, int port) {
        // Strips leading slashes, so "//host" becomes "host".
        this.host = host.replaceAll("^/+", "");
        this.port = port;
    }

    public String toUrl() {
        return "http://" + host + ":" + port + "/remote/1";
    }
}
