/*
 * Contract for a connection layer. connect takes a timeout and yields a ConnectResult, and send
 * reports its outcome as a Boolean. Incoming messages, close events and unknown responses each
 * arrive on their own stream.
 */
package com.tortetec.peersremote.entity.tv.datasource.socket.layers;

import com.tortetec.peersremote.entity.tv.data.message.Message;
import com.tortetec.peersremote.entity.tv.data.message.result.ConnectResult;
import com.tortetec.peersremote.entity.tv.error.ConnectionClosedException;
import com.tortetec.peersremote.entity.tv.error.UnknownResponseException;

import rx.Observable;

public interface ReconnectLayer {
	Observable<ConnectResult> connect(long timeoutMillis);

	void disconnect();

	Observable<Boolean> send(Message message);

	Observable<Message> messages();

	Observable<ConnectionClosedException> closeEvents();

	Observable<UnknownResponseException> unknownResponseEvents();

	boolean isConnected();
}
