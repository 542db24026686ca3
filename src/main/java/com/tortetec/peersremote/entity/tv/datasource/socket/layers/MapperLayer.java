/*
 * Contract for a message-level connection: callers connect with a timeout, send typed messages,
 * and subscribe to decoded incoming messages, close events and unknown-response events.
 */
package com.tortetec.peersremote.entity.tv.datasource.socket.layers;

import com.tortetec.peersremote.entity.tv.data.message.Message;
import com.tortetec.peersremote.entity.tv.error.ConnectionClosedException;
import com.tortetec.peersremote.entity.tv.error.UnknownResponseException;

import rx.Observable;

public interface MapperLayer {

	Observable<Boolean> connect(long timeout);

	boolean isConnected();

	void disconnect();

	Observable<Boolean> send(Message message);

	Observable<Message> messages();

	Observable<ConnectionClosedException> closeEvents();

	Observable<UnknownResponseException> unknownResponseEvents();
}
