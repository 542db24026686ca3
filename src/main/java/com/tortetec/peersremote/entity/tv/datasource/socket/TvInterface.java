/*
 * Contract for a connection to one TV: connect, send commands and get their results, and watch
 * incoming events, connection closings and the connected state, plus the TV's name and address.
 */
package com.tortetec.peersremote.entity.tv.datasource.socket;

import com.tortetec.peersremote.entity.tv.data.message.Command;
import com.tortetec.peersremote.entity.tv.data.message.Event;
import com.tortetec.peersremote.entity.tv.data.message.Result;
import com.tortetec.peersremote.entity.tv.data.message.result.ConnectResult;
import com.tortetec.peersremote.entity.tv.dto.NetworkAddress;
import com.tortetec.peersremote.entity.tv.error.ConnectionClosedException;

import rx.Observable;

public interface TvInterface {
    Observable<ConnectResult> connect();

    Observable<Result> sendCommand(Command message);

    Observable<Event> receiveEvents();

    Observable<ConnectionClosedException> receiveClosings();

    /**
     * Emits whether the connection is up, changing as it opens and closes.
     */
    Observable<Boolean> connectionState();

    //returns state of current connection
    boolean isConnected();

    //disconnect from tv, use "connect" method to connect again
    void disconnect();

    String getTvName();

    NetworkAddress getAddress();
}
