/*
 * Turns discovered network services into devices, one device per name once any ordinal is stripped
 * from the name. Each device is emitted once, together with its first service. Services found
 * later under the same name are added to that already-emitted object instead.
 */
package com.tortetec.peersremote.entity.tv.datasource.nsd;

import android.os.Build;

import com.tortetec.peersremote.app.AppLog;
import com.tortetec.peersremote.entity.tv.dto.NsdDevice;
import com.tortetec.peersremote.entity.tv.dto.NsdService;
import com.tortetec.peersremote.entity.tv.util.NsdNameUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class RxDeviceFinderImpl implements RxDeviceFinder {
    private static final String LOG_PREFIX = "DeviceFinder: ";

    private final Bonjour nsdBonjour;
    private final Bonjour jmDnsBonjour;
    private final String serviceType;

    public RxDeviceFinderImpl(NsdBonjour nsdBonjour, JmDnsBonjour jmDnsBonjour, String serviceType) {
        this.nsdBonjour = nsdBonjour;
        this.jmDnsBonjour = jmDnsBonjour;
        this.serviceType = serviceType;
    }

    @Override
    public Observable<NsdDevice> find() {
        // Built anew for each find() call and keyed by the stripped name, it remembers every
        // device emitted so far.
        final Map<String, NsdDevice> devices = new HashMap<>();
        return discover(serviceType)
                .map(service -> {
                    final String deviceName = NsdNameUtil.nameWithoutOrdinal(service.getName());
                    if (devices.containsKey(deviceName)) {
                        final NsdDevice device = devices.get(deviceName);
                        device.putService(service);
                        // Null marks a service of a device that was already emitted, and the
                        // filter below drops it.
                        return null;
                    } else {
                        final NsdDevice device = new NsdDevice();
                        device.putService(service);
                        devices.put(deviceName, device);
                        return device;
                    }
                })
                .filter(device -> device != null)
                .doOnNext(device -> AppLog.d(LOG_PREFIX + "device " + device.getName()));
    }

    private Observable<NsdService> discover(final String serviceType) {
        // Below API 18 only JmDNS is queried; otherwise both sources run merged, so one device may
        // collect services from each.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 ? jmDnsBonjour.discovery(serviceType) : Observable.merge(nsdBonjour.discovery(serviceType), jmDnsBonjour.discovery(serviceType));
    }
}
