/*
 * Contract for a string-based socket link: connect within a timeout, send and receive raw strings,
 * report its address, close it and observe when it closes.
 */
package com.tortetec.peersremote.entity.tv.datasource.socket.layers;

import com.tortetec.peersremote.entity.tv.dto.NetworkAddress;
import com.tortetec.peersremote.entity.tv.error.ConnectionClosedException;

import rx.Observable;

public interface SocketLayer {
    Observable<ConnectionClosedException> closeEvents();

    Observable<String> data();
    Observable<Boolean> connect(long timeoutMillis);

    NetworkAddress getAddress();
    void disconnect();

    boolean isConnected();

    Observable<Boolean> send(String data);
}
