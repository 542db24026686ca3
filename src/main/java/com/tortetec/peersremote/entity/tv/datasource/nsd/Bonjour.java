/*
 * Discovers network services of a requested type and emits each one it finds.
 */
package com.tortetec.peersremote.entity.tv.datasource.nsd;

import com.tortetec.peersremote.entity.tv.dto.NsdService;

import rx.Observable;

public interface Bonjour {
    Observable<NsdService> discovery(String serviceType);
}
