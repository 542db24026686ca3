/*
 * Message-level connection contract: connect resolves to a ConnectResult, send returns the Result
 * for a Message wrapped in a DataPack, and events streams incoming Events.
 */
package com.tortetec.peersremote.entity.tv.datasource.socket.layers;

import com.tortetec.peersremote.entity.tv.data.message.Event;
import com.tortetec.peersremote.entity.tv.data.message.Message;
import com.tortetec.peersremote.entity.tv.data.message.Result;
import com.tortetec.peersremote.entity.tv.data.message.result.ConnectResult;
import com.tortetec.peersremote.entity.tv.dto.DataPack;

import rx.Observable;

public interface SyncLayer {

  Observable<ConnectResult> connect(long timeout);

  boolean isConnected();

  void disconnect();

  Observable<Event> events();

  Observable<DataPack<Result>> send(Message message);

}
