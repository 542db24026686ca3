/*
 * Names one discovered service. With the one-argument constructor its address stays null until
 * setAddress is called.
 */
package com.tortetec.peersremote.entity.tv.dto;

public class NsdService {

    private final String name;
    private NetworkAddress address;

    public NsdService(String name) {
        this.name = name;
    }

    public NsdService(String name, NetworkAddress address) {
        this.name = name;
        this.address = address;
    }

    public NetworkAddress getAddress() {
        return address;
    }

    public void setAddress(NetworkAddress address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }
}
