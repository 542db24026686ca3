/*
 * Contract for the connection layer that ReconnectLayerImpl wraps: connect within a timeout, query
 * and close the link, send messages, and observe incoming messages, close events and unrecognised
 * responses.
 */
package com.tortetec.peersremote.entity.tv.datasource.socket.layers;

import com.tortetec.peersremote.entity.tv.data.message.Message;
import com.tortetec.peersremote.entity.tv.data.message.result.ConnectResult;
import com.tortetec.peersremote.entity.tv.error.ConnectionClosedException;
import com.tortetec.peersremote.entity.tv.error.UnknownResponseException;

import rx.Observable;

public interface RegistrationLayer {
    Observable<ConnectionClosedException> closeEvents();

    Observable<UnknownResponseException> unknownResponseEvents();

    Observable<Message> messages();

    Observable<ConnectResult> connect(long timeoutMillis);

    boolean isConnected();

    void disconnect();

    Observable<Boolean> send(Message data);

}
