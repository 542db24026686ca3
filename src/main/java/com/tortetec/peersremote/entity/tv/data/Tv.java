package com.tortetec.peersremote.entity.tv.data;

import java.util.Set;

/**
 * A TV box as the app knows it: its network (mDNS) name and, once known, the address it answered
 * on, its protocol version and the functions it offers. Stored as JSON by TvSaver.
 */
public class Tv {
    private String networkName;
    private String host;
    private int port;
    private String apiVersion;
    private Set<TvFunction> functions;

    public String getNetworkName() {
        return networkName;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setFunctions(Set<TvFunction> functions) {
        this.functions = functions;
    }
}
