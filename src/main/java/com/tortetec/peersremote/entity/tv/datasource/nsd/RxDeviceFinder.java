/*
 * Finds devices on the network and emits them as a stream.
 */
package com.tortetec.peersremote.entity.tv.datasource.nsd;

import com.tortetec.peersremote.entity.tv.dto.NsdDevice;

import rx.Observable;

public interface RxDeviceFinder {
    Observable<NsdDevice> find();
}
