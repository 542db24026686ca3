/*
 * Contract that hands out network addresses one at a time and can also set, check for, or reset
 * them.
 */
package com.tortetec.peersremote.entity.tv.datasource.socket.layers;

import com.tortetec.peersremote.entity.tv.dto.NetworkAddress;

import rx.Observable;

public interface NsdLayer {

	Observable<NetworkAddress> getNextAddress(long timeout);

	void setAddress(NetworkAddress address);

	boolean hasMore();

	void reset();
}
